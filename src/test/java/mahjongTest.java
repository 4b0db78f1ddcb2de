/*
 * Drives the mahjong window through its own buttons and checkboxes and checks the tiles, pictures
 * and dialog messages it produces, then calls its rule methods directly on hand vectors. Most
 * tests build a game with game(), may swap in fixed hands or walls, press start, and click tile
 * buttons by action command. plannedGame adds a fixed COM deal with the cheat checkbox ticked.
 * dialogText runs a click that opens a modal message on another thread, closes the dialog and
 * returns its text. Tiles are Integer codes: a tens digit of 1 to 3 is a suit, 4 and 5 are
 * honours, and the units digit is the rank or kind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The game's jobs, driven through its own controls, then the rules they rest on.
 */
public class mahjongTest {

  // A game built as main builds it, without showing the window.
  mahjong game(){
    mahjong m = new mahjong();
    m.ikasamaHaipai();
    // The panels are added after the deal, and the tests read their components by index.
    m.addComponentsToPane(m.getContentPane());
    return m;
  }

  /**
   * Keeps the given order and any duplicates, so pai(28, 28) holds two 28s. Order matters because
   * assertEquals on Vectors compares them element by element.
   */
  static Vector pai(Integer... p){
    return new Vector(Arrays.asList(p));
  }

  // The picture's name for a tile code, as the art is named.
  static String picture(int p){
    // For suit tiles, p / 10 - 1 picks the suit and p % 10 the rank, so 23 gives pin3.gif.
    if (p < 40) return new String[] {"man", "pin", "sou"}[p / 10 - 1] + p % 10 + ".gif";
    // Winds 41 to 44 become indexes 0 to 3, and dragons 51 to 53 minus 47 become 4 to 6, so 52
    // gives ji-hatsu.gif.
    return "ji-" + new String[] {"ton", "nan", "sha", "pei", "haku", "hatsu", "chun"}[p < 50 ? p - 41 : p - 47] + ".gif";
  }

  static String icon(JPanel panel, int i){
    // The tests compare this description with endsWith against "/" plus a file name, so any path
    // before the name passes.
    return ((ImageIcon)((AbstractButton)panel.getComponent(i)).getIcon()).getDescription();
  }

  static void click(mahjong m, int i){
    // Clicks the first button whose action command is the index as text. If none matches, nothing
    // happens and no error is raised.
    for (java.awt.Component c : m.bottomPanel.getComponents()){
      if (c instanceof AbstractButton && Integer.toString(i).equals(((AbstractButton)c).getActionCommand())){
        ((AbstractButton)c).doClick();
        return;
      }
    }
  }

  // Runs r on a thread of its own, closes the message dialog that is shown and hands back its text.
  static String dialogText(Runnable r) throws Exception {
    // The click runs off the test thread because the modal message blocks its caller until the
    // dialog is closed.
    Thread t = new Thread(r);
    t.start();
    // Polls every 100 ms for about 10 seconds and returns null if no showing JDialog turns up.
    for (int n = 0; n < 100; n++){
      for (Window w : Window.getWindows()){
        if (w instanceof JDialog && w.isShowing()){
          // The option pane is taken before dispose, so its message can still be read afterwards.
          JOptionPane p = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
          w.dispose();
          // Waits up to 5 seconds for the blocked click to return, so the state it changes is
          // settled before the asserts run.
          t.join(5000);
          return (String)p.getMessage();
        }
      }
      Thread.sleep(100);
    }
    return null;
  }

  // A COM deal that plans 12-14 22-24 25-27 32-34 28 28 and finds its waits in that order.
  mahjong plannedGame(){
    mahjong m = game();
    m.vComPai = pai(12, 13, 14, 22, 23, 24, 32, 33, 34, 35, 36, 37, 41);
    m.vComHaiPai = pai(25, 26, 27, 28, 28, 11, 19);
    // With the cheat checkbox ticked, the tests expect start to keep 12-14, 22-24 and 32-34, wait
    // on 25-27 and the 28 pair from the wall, and list 35, 36, 37 and 41 as discards.
    m.checkboxIsComIkasama.doClick();
    m.btnStart.doClick();
    return m;
  }

  @Test
  public void startDealsAndOpensTheWindow(){
    // main shows the window, and the test finds it among the visible frames. If no frame is
    // showing, m stays null.
    mahjong.main(new String[0]);
    mahjong m = null;
    for (Frame f : Frame.getFrames()){
      if (f instanceof mahjong && f.isShowing()) m = (mahjong)f;
    }
    assertEquals(13, m.vMyPai.size());
    assertEquals(13, m.vComPai.size());
    assertEquals(54, m.vMyHaiPai.size());
    assertEquals(54, m.vComHaiPai.size());
    assertTrue(m.paiCheck(m.vMyPai));
    for (int i = 0; i < 13; i++){
      assertTrue(icon(m.bottomPanel, i).endsWith("/" + picture((Integer)m.vMyPai.get(i))));
      // COM tiles show their backs unless open mode is on.
      assertTrue(icon(m.topPanel, i).endsWith("/ura.gif"));
    }
    assertFalse(m.btnRon.isEnabled());
  }

  @Test
  public void startDrawsAndLocks(){
    mahjong m = game();
    m.btnStart.doClick();
    assertEquals(14, m.vMyPai.size());
    // The drawn tile is index 13 of the hand but component 14 of the panel.
    assertTrue(icon(m.bottomPanel, 14).endsWith("/" + picture((Integer)m.vMyPai.get(13))));
    assertFalse(m.btnStart.isEnabled());
    assertFalse(m.checkboxIsComIkasama.isEnabled());
    // Without the cheat checkbox, start leaves the COM in random mode.
    assertTrue(m.bIsComRandom);
  }

  @Test
  public void comThinksOrDiscardsAtRandom() throws Exception {
    mahjong m = plannedGame();
    assertFalse(m.bIsComRandom);
    assertEquals(pai(25, 26, 27, 28, 28), m.vComMachiPaiForAgari);
    assertEquals(pai(35, 36, 37, 41), m.vComSutePaiForAgari);

    // Four sequences but no pair of ranks 2 to 8: no plan.
    mahjong r = game();
    r.vComPai = pai(12, 13, 14, 22, 23, 24, 32, 33, 34, 35, 36, 37, 41);
    r.vComHaiPai = pai(53, 11, 19);
    r.checkboxIsComIkasama.doClick();
    // The wall's first tile, 53, fits no plan, so start reports that in a dialog and the COM falls
    // back to random discards.
    assertEquals("COM側のあがり決めができませんでした、ランダムに捨てハイします", dialogText(() -> r.btnStart.doClick()));
    assertTrue(r.bIsComRandom);
    // One player discard lets the COM draw 53 and keep it, leaving one tile in its discard pile.
    click(r, 0);
    assertTrue(r.vComPai.contains(53));
    assertEquals(1, r.vComSuteHai.size());
  }

  @Test
  public void comOpenShowsTheComTiles(){
    mahjong m = game();
    m.checkboxIsComOpenPai.doClick();
    for (int i = 0; i < 13; i++){
      assertTrue(icon(m.topPanel, i).endsWith("/" + picture((Integer)m.vComPai.get(i))));
    }
    m.btnStart.doClick();
    // Clicking the checkbox again turns the COM tiles back to their backs, even after start.
    m.checkboxIsComOpenPai.doClick();
    for (int i = 0; i < 13; i++){
      assertTrue(icon(m.topPanel, i).endsWith("/ura.gif"));
    }
  }

  @Test
  public void discardMovesTheTileAndTheComPlays(){
    mahjong m = game();
    Vector before = new Vector(m.vMyPai);
    // Before start, a tile click changes nothing.
    click(m, 3);
    assertEquals(before, m.vMyPai);

    m.btnStart.doClick();
    Integer p = (Integer)m.vMyPai.get(3);
    // One discard also runs the COM's turn: the COM ends with 13 tiles and one discard, the player
    // has drawn back to 14, and discards are drawn with the s- picture.
    click(m, 3);
    assertEquals(pai(p), m.vMySuteHai);
    assertTrue(icon(m.mySuteHaiPanel1, 0).endsWith("/s-" + picture(p)));
    assertEquals(1, m.vComSuteHai.size());
    assertTrue(icon(m.comSuteHaiPanel1, 0).endsWith("/s-" + picture((Integer)m.vComSuteHai.get(0))));
    assertEquals(13, m.vComPai.size());
    assertEquals(14, m.vMyPai.size());
  }

  @Test
  public void comWinsWhenItDrawsItsLastWait() throws Exception {
    mahjong m = plannedGame();
    // Four turns bring in 25, 26, 27 and one 28 while the COM throws its four planned discards,
    // which leaves 28 as the only wait.
    for (int i = 0; i < 4; i++){
      click(m, 0);
    }
    assertEquals(pai(28), m.vComMachiPaiForAgari);
    assertEquals(pai(12, 13, 14, 22, 23, 24, 25, 26, 27, 28, 32, 33, 34), m.vComPai);
    // The fifth turn brings the second 28, and the COM wins, which ends the game.
    assertEquals("COMのあがりです。メンタンピン", dialogText(() -> click(m, 0)));
    assertFalse(m.bIsStart);
  }

  @Test
  public void ronWithAYakuman() throws Exception {
    mahjong m = game();
    m.vMyPai = pai(11, 12, 13, 21, 22, 51, 51, 51, 52, 52, 52, 53, 53);
    m.vMyHaiPai = pai(33, 34, 53);
    m.btnStart.doClick();
    // The first two discards throw the drawn 33 and then 34. Ron comes on only after the wall's
    // last tile, 53, is drawn, which gives three dragon triples.
    click(m, 13);
    assertFalse(m.btnRon.isEnabled());
    click(m, 13);
    assertTrue(m.btnRon.isEnabled());
    assertEquals("ロンです  大三元", dialogText(() -> m.btnRon.doClick()));
    assertFalse(m.bIsStart);
  }

  @Test
  public void emptyWallEndsTheGame() throws Exception {
    mahjong m = game();
    // With a one-tile wall, start draws the 11, and the next discard finds the wall empty, so the
    // game ends with 13 tiles in hand.
    m.vMyHaiPai = pai(11);
    m.btnStart.doClick();
    assertEquals("終了です", dialogText(() -> click(m, 0)));
    assertFalse(m.bIsStart);
    assertEquals(13, m.vMyPai.size());
  }

  @Test
  public void paiCheckTakesTriplesOneSuitOrHonours(){
    mahjong m = new mahjong();
    assertTrue(m.paiCheck(pai(11, 11, 11, 22, 22, 22, 33, 33, 33, 41, 42, 43, 44)));
    assertTrue(m.paiCheck(pai(21, 21, 22, 23, 24, 25, 26, 27, 28, 29, 31, 35, 41)));
    assertTrue(m.paiCheck(pai(41, 41, 42, 42, 43, 43, 44, 44, 51, 51, 52, 52, 53)));
    // Unlike the hands above, this one has no repeated code and no run longer than two.
    assertFalse(m.paiCheck(pai(11, 12, 14, 16, 18, 21, 23, 25, 27, 31, 33, 35, 41)));
  }

  @Test
  public void checkYakumanNamesEachYakuman(){
    mahjong m = new mahjong();
    Object[][] hands = {
      {"清老頭", pai(11, 11, 11, 19, 19, 19, 21, 21, 21, 29, 29, 29, 39, 39)},
      {"緑一色", pai(32, 32, 33, 33, 34, 34, 36, 36, 36, 38, 38, 38, 52, 52)},
      {"字一色", pai(41, 41, 41, 42, 42, 42, 43, 43, 43, 51, 51, 51, 53, 53)},
      {"国士無双", pai(11, 19, 21, 29, 31, 39, 41, 42, 43, 44, 51, 52, 53, 53)},
      {"四暗刻", pai(12, 12, 12, 15, 15, 15, 23, 23, 23, 27, 27, 34, 34, 34)},
      {"大三元", pai(51, 51, 51, 52, 52, 52, 53, 53, 53, 12, 13, 14, 25, 25)},
      {"四喜和(大四喜)", pai(41, 41, 41, 42, 42, 42, 43, 43, 43, 44, 44, 44, 12, 12)},
      {"九蓮宝燈", pai(35, 31, 31, 31, 32, 33, 34, 35, 36, 37, 38, 39, 39, 39)},
    };
    for (Object[] h : hands){
      m.vMyPai = (Vector)h[1];
      // The match needs a space before the name, so several names can appear in one result.
      assertTrue((String)h[0], m.checkYakuman().contains(" " + h[0]));
    }
    // No yakuman; bamboo with a 5 and a 7 is not all green; terminals and honours short of the
    // thirteen kinds are not thirteen orphans.
    Vector[] none = {
      pai(11, 12, 13, 24, 25, 26, 37, 38, 39, 41, 41, 52, 53, 53),
      pai(32, 32, 33, 33, 34, 34, 35, 36, 37, 36, 36, 38, 38, 38),
      pai(11, 11, 19, 21, 29, 31, 39, 41, 42, 43, 44, 51, 52, 52),
    };
    for (Vector h : none){
      m.vMyPai = h;
      assertEquals("", m.checkYakuman());
    }
  }

  @Test
  public void comInitNeedsFourSequences(){
    mahjong m = new mahjong();
    m.vComPai = pai(12, 13, 14, 22, 23, 24, 32, 33, 34, 38, 38, 41, 42);
    // The two 38s in hand plus the wall's 38 can only make a triple, so no fourth sequence exists.
    m.vComHaiPai = pai(11, 19, 29, 38);
    assertFalse(m.comInit());
  }

  @Test
  public void removePaiTakesOneCopyOnly(){
    mahjong m = new mahjong();
    // Only the first 23 is removed and the rest keep their order. A code that is not present
    // leaves the vector unchanged.
    assertEquals(pai(23, 24, 23), m.removePai(pai(23, 23, 24, 23), 23));
    assertEquals(pai(23, 24), m.removePai(pai(23, 24), 25));
  }
}

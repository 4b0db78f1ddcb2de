/*
 * A two-player Swing mahjong game in which the player faces a computer opponent, with every tile
 * held as an integer code: tens digit 1 to 3 for the suit plus the rank, 41 to 44 for winds and 51
 * to 53 for dragons. main deals through ikasamaHaipai and then builds the window. Each press of a
 * hand button discards that tile, lets COM draw and discard, redraws both sides and draws the
 * player's next tile. All game state lives in Vector fields shared by these methods, so haipai
 * must run before addComponentsToPane, which reads both hands.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 麻雀のゲーム。
 */
public class mahjong extends JFrame
    implements ActionListener {

  //牌の内部表現
  int iPaiData[] = {
                          11,12,13,14,15,16,17,18,19
        , 21,22,23,24,25,26,27,28,29
        , 31,32,33,34,35,36,37,38,39
        , 41,42,43,44
        , 51,52,53
        , 11,12,13,14,15,16,17,18,19
        , 21,22,23,24,25,26,27,28,29
        , 31,32,33,34,35,36,37,38,39
        , 41,42,43,44
        , 51,52,53
        , 11,12,13,14,15,16,17,18,19
        , 21,22,23,24,25,26,27,28,29
        , 31,32,33,34,35,36,37,38,39
        , 41,42,43,44
        , 51,52,53
        , 11,12,13,14,15,16,17,18,19
        , 21,22,23,24,25,26,27,28,29
        , 31,32,33,34,35,36,37,38,39
        , 41,42,43,44
        , 51,52,53
    };
  //フォーム用
  boolean bIsStart = false;   //開始していたらtrue
  /**
   * Holds all 136 tiles after shuffling: index 0 and 1 give the dora codes, 2 to 14 the player's
   * hand, 15 to 27 COM's hand, and 28 onward the wall.
   */
  Vector vMotoPai;            //山と牌
  /**
   * The 108 tiles from index 28 on, which haipai splits alternately into the two draw piles.
   */
  Vector vHaiPai;             //配牌されずに残っている牌=ヤマ
  /**
   * Holds the even positions of vHaiPai, 54 tiles; myTumo always takes from the front, so this
   * order is the player's whole future draw sequence.
   */
  Vector vMyHaiPai;           //自分のツモる牌  の山
  /**
   * Holds the odd positions of vHaiPai, 54 tiles; comInit reads all of it ahead of time to plan
   * COM's hand.
   */
  Vector vComHaiPai;          //COMのツモる牌 の山
  /**
   * Kept in discard order; mySutePaiRedraw lays it out 20 per row.
   */
  Vector vMySuteHai;          //自分の捨て牌
  Vector vComSuteHai;         //COMの捨て牌
  int iDora;                  //ドラ
  int iUraDora;               //裏ドラ
  /**
   * Has 13 tiles after the deal and 14 after myTumo appends; until the next sort, index 13 is the
   * freshly drawn tile.
   */
  Vector vMyPai;              //自分の手に持ってる牌のベクター
  /**
   * Same 13/14 rule as vMyPai; between comTumo and the discard, index 13 is COM's draw.
   */
  Vector vComPai;             //COMの手に持ってる牌のベクター
  /**
   * Code of COM's latest draw, which actionPerformed checks against the wait list.
   */
  int iComTumo;               //COMのツモ
  boolean bIsComIkasama = false; //ＣＯＭが思考するかどうか false:適当にすてる
  boolean bIsComOpenPai = false; //ＣＯＭの牌をオープンするかどうか
  /**
   * Sorted union of COM's hand and its entire draw pile, so the planner sees every tile COM will
   * ever get.
   */
  Vector vComAllHaiPai;       //COMの手牌とツモる牌全部のベクター
  Vector vComAllHaiPaiNoDup;  //vComAllHaiPai から同じ牌を削除したもの
  /**
   * The 14 planned winning tiles, four runs plus a pair, sorted.
   */
  Vector vComAgariPai;        //ＣＯＭが上がり役を作るためのあがり牌のベクター
  /**
   * Machi lists planned tiles that COM's starting hand lacks, and Sute lists hand tiles outside
   * the plan, which are discarded from the front one per turn.
   */
  Vector vComMachiPaiForAgari,vComSutePaiForAgari;   //COMがあがるために待つ牌と捨てる牌

  /**
   * Chosen when start is pressed; true makes COM discard a random index from 0 to 12.
   */
  boolean bIsComRandom = false; //COMがランダムに捨て牌するかどうか


  //Panel
  JPanel topPanel;
  JPanel bottomPanel;
  /**
   * Three rows of 20 cells each; row 1 shows discards 0 to 19, row 2 shows 20 to 39 and row 3
   * shows 40 to 59.
   */
  JPanel mySuteHaiPanel1,mySuteHaiPanel2,mySuteHaiPanel3;
  JPanel comSuteHaiPanel1,comSuteHaiPanel2,comSuteHaiPanel3;

  JCheckBox checkboxIsComIkasama, checkboxIsComOpenPai;

  JButton btnStart,btnRon;

  //配牌をするメソッド
  public void haipai() {
    // Every list is rebuilt from scratch, so ikasamaHaipai can call this again and again.
    vMotoPai = new Vector();

    //全部の牌を生成
   for (int i=0; i<iPaiData.length; i++){
   // Boxed Integers are needed because the Vectors are later sorted with Collections.sort by
   // natural order.
   vMotoPai.add(new Integer(iPaiData[i]));
   }

    //牌をシャッフル＝混ぜる
    Collections.shuffle(vMotoPai);

    //ドラを決める
    this.iDora = ((Integer)vMotoPai.get(0)).intValue();
    // The dora values are read before any tile is handed out, so indices 0 and 1 are reserved.
    this.iUraDora = ((Integer)vMotoPai.get(1)).intValue();

   //配牌（手に持った牌の第一山の配牌）
   vMyPai=new Vector();
   for (int i=0; i<13; i++) {
     // The offset of 2 skips the two dora tiles.
     vMyPai.add(vMotoPai.get(i+2));
   }
   vComPai=new Vector();
   for (int i=0; i<13; i++) {
     // COM takes indices 15 to 27, right after the player's block.
     vComPai.add(vMotoPai.get(i + 2 + 13));
   }
   vHaiPai=new Vector();
   // Starting at 28 leaves 136 - 28 = 108 tiles for the wall.
   for (int i=28; i<vMotoPai.size(); i++) {
     vHaiPai.add ( vMotoPai.get(i));
   }
   vMyHaiPai=new Vector();
   vComHaiPai=new Vector();
   // The step of 2 with get(i+1) stays in range because 108 is even, which gives each side 54
   // draws.
   for (int i=0; i<vHaiPai.size(); i=i+2) {
     vMyHaiPai.add( vHaiPai.get(i));
     vComHaiPai.add(vHaiPai.get(i+1));
   }

   //手持ちの牌をソート
   Collections.sort(vMyPai);
   // Sorting by code keeps each suit together in rank order, and paiCheck and the yakuman checks
   // depend on this adjacency.
   Collections.sort(vComPai);
  }

  //いい配牌かどうかを判定する
  //true  いい配牌
  //false よくない配牌
  public boolean paiCheck(Vector vPai){
    // Expects a sorted hand; only the first 13 tiles are read.
    int i,j,k ;
    boolean flg;
    int a[] = new int[13];

    //int配列に移す
    for (i=0;i<13;i++){
     a[i] = ((Integer)vPai.get(i)).intValue();
    }
    j=0;
    // Counts triplets of equal adjacent codes; the loop stops at i<11 so a[i+2] never passes
    // a[12]. After a hit, i moves past the triplet, so four equal tiles count once: for
    // 11,11,11,11,12, the hit at i=0 moves i to 3, and 11 against 12 does not match.
    for( i=0; i<11;  ){
      if( a[i] == a[i+1]){
        if( a[i] == a[i+2]){
          j++;       //3こ同じがあったら数える
          i = i + 2;
        }
      }
      i++;
    }

    // A deal with three or more triplets is accepted at once.
    if(j >= 3){
     return true;
    }

    //先頭10枚が萬子
    flg = true;
    // Because the hand is sorted, if the lowest ten codes fall in one suit, at least ten of the 13
    // tiles share that suit.
    for (k=0; k<10; k++){
    if(a[k]<11 || a[k]>19){
        flg = false;
        break;
          }
        }
    if (flg == true){
    return true;
    }
    //先頭10枚が筒子
      flg = true;
      for (k=0; k<10; k++){
        if(a[k]<21 || a[k]>29){
          flg = false;
          break;
        }
      }
      if (flg == true){
        return true;
       }
     //先頭10枚が索子
       flg = true;
       for (k=0; k<10; k++){
         if(a[k]<31 || a[k]>39){
           flg = false;
           break;
         }
       }
       if (flg == true){
         return true;
       }
    //先頭10枚が字牌
       flg = true;
       for (k=0; k<10; k++){
         // Honours have the highest codes, so ten sorted honours at the front means all 13 tiles
         // are honours.
         if(a[k]<41){
           flg = false;
           break;
         }
       }
       if (flg == true){
         return true;
       }

   return false;
  }

  /**
   * Builds a text name for a code, for example 23 gives "3◎" and 41 gives "東"; a code outside
   * every range gives an empty string.
   */
  public  String toPaiString(int ii){
    String s = "";

    //漢字パイ
      if (ii >= 11 && ii <= 19){
        s = s + Integer.toString(ii % 10);
        s = s + "萬";
      }
      if (ii >= 21 && ii <= 29){
        s = s + Integer.toString(ii % 10);
        s = s + "◎";
      }
      if (ii >= 31 && ii <= 39){
        s = s + Integer.toString(ii % 10);
        s = s + "Ｉ";
      }
      if (ii == 41) s = "東";
      if (ii == 42) s = "南";
      if (ii == 43) s = "西";
      if (ii == 44) s = "北";
      if (ii == 51) s = "白";
      if (ii == 52) s = "発";
      if (ii == 53) s = "中";

    return s;
  }

  public void ikasamaHaipai(){
    boolean b;
    b = false;

    // Deals again up to 900000 times until paiCheck accepts the player's 13 tiles; COM's hand is
    // never checked.
    for (int i=0; i<900000; i++){
      haipai();
      if(this.paiCheck(this.vMyPai)==true){
        b = true;
        break;
      }
    }
    if(b==false){
      // If no deal passes, a message is shown and the program ends with status 1.
      JOptionPane.showMessageDialog( null, "いいハイパイができませんでした。再度起動してください" );
      System.exit(1);
    }
  }

  public void addComponentsToPane(Container pane){
    //COMの手牌
    topPanel = new JPanel();
    // Fifteen columns: 13 tiles, a spacer label and a slot for the 14th tile.
    topPanel.setLayout(new GridLayout (1, 15));

    if(this.bIsComOpenPai == true){
      for(int i = 0; i < 13; i++){
        JButton button = createPaiButton(((Integer)this.vComPai.get(i)).intValue(),true);
        topPanel.add(button);
      }
      topPanel.add(new JLabel());
      topPanel.add(new JButton());
    }else{
      for(int i=0; i<13; i++){
        // Code 0 makes createPaiButton load the tile-back image, which hides COM's hand.
        JButton button = createPaiButton(0,true);
        topPanel.add(button);
      }
      topPanel.add(new JLabel());
      topPanel.add(new JButton());
    }

    //Set the component that will go at the bottom of the UI.
    bottomPanel = new JPanel();
    bottomPanel.setLayout(new GridLayout (1,15));

    for(int i = 0; i < 13; i++){
      JButton button = createPaiButton(((Integer)this.vMyPai.get(i)).intValue(),true);
      // The index becomes the action command, so actionPerformed maps a press back to a position
      // in vMyPai.
      button.setActionCommand(Integer.toString(i));
      button.addActionListener(this);
      bottomPanel.add(button);
    }
    bottomPanel.add(new JLabel());
    JButton button = new JButton();
    // The draw slot starts blank but already sends "13"; presses before start are ignored because
    // bIsStart is false.
    button.setActionCommand("13");
    button.addActionListener(this);
    bottomPanel.add(button);


    mySuteHaiPanel1 =  new JPanel();
    mySuteHaiPanel1.setLayout(new GridLayout (1,20));
    mySuteHaiPanel2 =  new JPanel();
    mySuteHaiPanel2.setLayout(new GridLayout (1,20));
    mySuteHaiPanel3 =  new JPanel();
    mySuteHaiPanel3.setLayout(new GridLayout (1,20));



    // Blank labels fill all 20 cells so the grid keeps its shape before any discard.
    for(int i = 0; i < 20; i++){
      JLabel b1 = new JLabel();
      JLabel b2 = new JLabel();
      JLabel b3 = new JLabel();
      mySuteHaiPanel1.add(b1);
      mySuteHaiPanel2.add(b2);
      mySuteHaiPanel3.add(b3);
    }

    comSuteHaiPanel1 =  new JPanel();
    comSuteHaiPanel1.setLayout(new GridLayout (1,20));
    comSuteHaiPanel2 =  new JPanel();
    comSuteHaiPanel2.setLayout(new GridLayout (1,20));
    comSuteHaiPanel3 =  new JPanel();
    comSuteHaiPanel3.setLayout(new GridLayout (1,20));

    for(int i = 0; i < 20; i++){
       JLabel b1 = new JLabel();
       JLabel b2 = new JLabel();
       JLabel b3 = new JLabel();
       comSuteHaiPanel1.add(b1);
       comSuteHaiPanel2.add(b2);
       comSuteHaiPanel3.add(b3);
     }



    JPanel btnPanel = new JPanel();
    btnPanel.setLayout(new GridLayout( 1, 3));
    btnStart = new JButton("開始");
    btnStart.setActionCommand("start");
    btnStart.addActionListener(this);
    btnPanel.add(btnStart);

    checkboxIsComIkasama = new JCheckBox("COM思考する");
    checkboxIsComIkasama.setActionCommand("comikasama");
    checkboxIsComIkasama.addActionListener(this);

    JPanel checkboxPanel = new JPanel();
    checkboxPanel.setLayout(new GridLayout( 2, 1));
    checkboxPanel.add(checkboxIsComIkasama);

    checkboxIsComOpenPai = new JCheckBox("COMオープン");
    checkboxIsComOpenPai.setActionCommand("comopen");
    checkboxIsComOpenPai.addActionListener(this);
    checkboxPanel.add(checkboxIsComOpenPai);

    btnPanel.add(checkboxPanel);

    btnRon = new JButton("ロン");
    btnRon.setEnabled(false);
    btnRon.setActionCommand("ron");
    btnRon.addActionListener(this);
    btnPanel.add(btnRon);

    JPanel totalGUI = new JPanel();
    // Rows from top to bottom: COM hand, separator, COM discard rows 3, 2 and 1, controls, player
    // discard rows 1, 2 and 3, separator, player hand, so each side's first discard row sits
    // nearest the middle.
    totalGUI.setLayout(new GridLayout(11,1));
    totalGUI.setPreferredSize(new Dimension(515,700));
    totalGUI.add( this.topPanel );
    totalGUI.add( new JLabel("-------"));
    totalGUI.add( this.comSuteHaiPanel3 );
    totalGUI.add( this.comSuteHaiPanel2 );
    totalGUI.add( this.comSuteHaiPanel1);
    totalGUI.add( btnPanel );
    totalGUI.add( this.mySuteHaiPanel1 );
    totalGUI.add( this.mySuteHaiPanel2 );
    totalGUI.add( this.mySuteHaiPanel3 );
    totalGUI.add( new JLabel("-------"));
    totalGUI.add(this.bottomPanel);
    pane.add( totalGUI, BorderLayout.CENTER);
  }

  //マウスでボタンが押されたとき
  public void actionPerformed(ActionEvent e){

    // One listener serves every control, and the action command string picks the branch.
    String s =  e.getActionCommand();
    //スタートボタンが押されたとき
    if( s != null && s.equals("start")){
      // Clears both discard lists, gives the player a 14th tile and then decides how COM will
      // discard.
      bIsStart = true;
      this.vMySuteHai = new Vector();
      this.vComSuteHai = new Vector();
      myTumo();
      myPaiRedraw();
      if(this.bIsComIkasama == true){
          // comInit plans from COM's complete future draws; when it fails, COM falls back to
          // random discards.
          if( comInit() != true){
          // あがりがみつからない場合はランダムに捨て牌を捨てる
          JOptionPane.showMessageDialog(null,"COM側のあがり決めができませんでした、ランダムに捨てハイします");
         this.bIsComRandom = true;
          }else{
          this.bIsComRandom = false;
          }
      }else{
          this.bIsComRandom = true;
      }
      // Start and the thinking checkbox are locked so COM's mode cannot change mid-game, while the
      // open checkbox stays usable.
      this.btnStart.setEnabled(false);
      this.checkboxIsComIkasama.setEnabled(false);

      return;
    }

    if( s != null && s.equals("comikasama")){
      if(checkboxIsComIkasama.isSelected()){
        // Only the flag changes here; it takes effect when start is next pressed.
        bIsComIkasama = true;
        System.out.println("debug: comのイカサマします");
      }else{
        bIsComIkasama = false;
        System.out.println("debug: comのイカサマしません");
      }
      return;
    }
    if( s != null && s.equals("comopen")){
      if(checkboxIsComOpenPai.isSelected()){
        bIsComOpenPai = true;
        System.out.println("debug: comのopenします");
      }else{
        bIsComOpenPai = false;
        System.out.println("debug: comのopenしません");
      }
      // Redraws at once so hiding or showing COM's tiles is visible immediately.
      comPaiRedraw();
      return;
    }
    if( s != null && s.equals("ron")){
      // Sorted first so the drawn tile is judged in place; the message lists every yakuman found,
      // and clearing bIsStart makes later tile presses do nothing.
      Collections.sort(this.vMyPai);
      JOptionPane.showMessageDialog(null,"ロンです " + checkYakuman() );
      bIsStart = false;
      return;
    }

    if (s != null){
      if( bIsStart == true){
        //押されたボタンの番号を調べる
        int ii = -1;
        // Turns the command "0" to "13" into a hand index; any other string leaves -1, which ends
        // the program.
        for( int i=0; i<14; i++){
          if( s.equals(Integer.toString(i))){
            ii = i;
            break;
          }
        }
        if( ii < 0 ) {
          JOptionPane.showMessageDialog(null, "System error: push button 処理が異常です");
          System.exit(1);
        }

        // The player drops back to 13 tiles before COM moves.
        this.myPaiRemove(ii);
        this.mySutePaiRedraw();

        // COM goes to 14 tiles, with the draw appended at index 13.
        this.comTumo();

        if( this.bIsComRandom == true){
          // Math.random()*13 truncates to 0 through 12, so in random mode the tile just drawn at
          // index 13 is never the one discarded.
          this.comPaiRemove((int)(Math.random()*13.0));
        }else{
          int ii2=iComTumo;
          // A draw that is in the wait list and is its only entry completes the plan, so COM wins
          // by self-draw, shows its hand and ends the game.
          if (isHaiExist(this.vComMachiPaiForAgari, ii2 ) == true){
            if( this.vComMachiPaiForAgari.size() == 1 ){
              // ツモあがり
              this.comPaiRedraw();
              comAgariDisp comAgariDisc = new comAgariDisp();
              // The dialog is shown from a new thread, so this handler returns without waiting for
              // it.
              new Thread( comAgariDisc ).start();
              this.bIsStart = false;
              return;
            } else {

              // Otherwise COM throws the head of its discard queue and keeps the needed draw; both
              // lists are rebuilt one element shorter, for example waits [24,24,37] after drawing
              // 24 become [24,37].
              this.comPaiRemoveByPai( ((Integer)this.vComSutePaiForAgari.get(0)).intValue() );//捨てる牌の先頭を捨てる
              Vector v = new Vector();
              for( int ii3=1; ii3 < this.vComSutePaiForAgari.size(); ii3++){
                v.add(this.vComSutePaiForAgari.get(ii3));
              }
              this.vComSutePaiForAgari = new Vector();
              for( int ii3=0; ii3 < v.size(); ii3++ ){
                this.vComSutePaiForAgari.add( v.get(ii3) );
              }
              
              v = removePai( this.vComMachiPaiForAgari, new Integer( ii2 ) );
              this.vComMachiPaiForAgari = new Vector();
              for( int ii3=0; ii3 < v.size(); ii3++ ){
                this.vComMachiPaiForAgari.add( v.get(ii3) );
              }
            }
          } else {
            // A draw the plan does not need is thrown straight back, since comTumo put it at index
            // 13.
            this.comPaiRemove(13);// ツモった牌を捨てる
          }
        }
        this.comSutePaiRedraw();
        // Sorted after the discard so that index 13 again marks the next draw.
        Collections.sort(this.vComPai);
        this.comPaiRedraw();

        // The player's hand is sorted before drawing so the new tile appears alone in the separate
        // slot at index 13.
        Collections.sort(this.vMyPai);
        myTumo();
        myPaiRedraw();

        //役満がそろったらロンボタンを有効にする、崩れたら無効にする
        if ( checkYakuman().length() > 0 ){
          this.btnRon.setEnabled(true);
        } else {
          this.btnRon.setEnabled(false);
        }
        
      }
    }
  }

  /**
   * Runnable that shows COM's fixed win message, used so the dialog runs on its own thread.
   */
  class comAgariDisp implements Runnable{
    public void run(){
      JOptionPane.showMessageDialog(null,"COMのあがりです。メンタンピン");
     }
  }
  
  //// MyPai Redraw
  public void myPaiRedraw(){
    // Does nothing before start; while running it needs 14 tiles because it reads index 13.
    if( this.bIsStart == true){
      // removeAll drops the old buttons, so every new button needs its command and listener set
      // again.
      bottomPanel.removeAll();
      for(int i = 0; i < 13; i++){
        JButton button = createPaiButton(((Integer)this.vMyPai.get(i)).intValue(),true);
        button.setActionCommand(Integer.toString(i));
        button.addActionListener(this);
        bottomPanel.add(button);
      }
      bottomPanel.add(new JLabel());
      //ツモった牌
      JButton button = createPaiButton(((Integer)this.vMyPai.get(13)).intValue(),true);
      button.setActionCommand("13");
      button.addActionListener(this);
      bottomPanel.add(button);
      // After children change, revalidate makes Swing lay the panel out again and repaint draws
      // the new icons.
      bottomPanel.revalidate();
      bottomPanel.repaint();
    }
  }

  //// ComPai Redraw
  public void comPaiRedraw(){
    // Always rebuilds 15 cells, showing faces or backs depending on bIsComOpenPai.
    topPanel.removeAll();
    if(this.bIsComOpenPai == true){
      for(int i=0; i<13;i++){
        JButton button = createPaiButton(((Integer)this.vComPai.get(i)).intValue(),true);
        topPanel.add(button);
      }
      topPanel.add( new JLabel());
      // A 14th face appears only between COM's draw and its discard, when it holds more than 13
      // tiles.
      if(this.vComPai.size() > 13){
        JButton button = createPaiButton(((Integer)this.vComPai.get(13)).intValue(),true);
        topPanel.add( button );
      }else {
        topPanel.add( new JButton());
      }
      
    }else{
      for(int i=0;i<13;i++){
        JButton button = createPaiButton(0,true);
        topPanel.add(button);
      }
      topPanel.add(new JLabel());
      topPanel.add(new JButton());
    }
    topPanel.revalidate();
    topPanel.repaint();
  }

  /**
   * Discard i goes to row i/20 at column i%20 as a small image, and blank labels fill the rest;
   * for example 23 discards fill row 1, give row 2 three tiles and 17 blanks, and leave row 3
   * blank. Only the first 60 discards have cells.
   */
  public void mySutePaiRedraw(){
    mySuteHaiPanel1.removeAll();
    mySuteHaiPanel2.removeAll();
    mySuteHaiPanel3.removeAll();

    if(this.vMySuteHai.isEmpty() != true){
      for(int i=0; i<20;i++){
        if ( i <= this.vMySuteHai.size()-1){
          JButton button = createPaiButton(((Integer)this.vMySuteHai.get(i)).intValue(),false);
          mySuteHaiPanel1.add(button);
        } else {
          JLabel l = new JLabel();
          mySuteHaiPanel1.add( l );
        }
      }
    } else {
      for(int i=0; i<20;i++){
        JLabel l = new JLabel();
        mySuteHaiPanel1.add( l );
      }
    }

    if( this.vMySuteHai.size() > 20 ){
      for(int i=20; i<40; i++ ){
        if( i <= this.vMySuteHai.size()-1 ){
          JButton button = createPaiButton(((Integer)vMySuteHai.get(i)).intValue(),false);
          mySuteHaiPanel2.add( button );
        }else {
          JLabel l = new JLabel();
          mySuteHaiPanel2.add( l );
        }
      }
    } else {
      for(int i=20; i<40; i++ ){
          JLabel l = new JLabel();
          mySuteHaiPanel2.add( l );        
      }
    }

    if ( this.vMySuteHai.size() > 40){
     for( int i = 40; i < 60; i++){
       if( i <= this.vMySuteHai.size()-1 ){
         JButton button = createPaiButton(((Integer)vMySuteHai.get(i)).intValue(),false);
         mySuteHaiPanel3.add( button );
       }else{
         JLabel l = new JLabel();
         mySuteHaiPanel3.add( l );
       }
     }
    } else {
      for( int i = 40; i < 60; i++){
        JLabel l = new JLabel();
        mySuteHaiPanel3.add( l );
      }
    }

    mySuteHaiPanel1.revalidate();
    mySuteHaiPanel2.revalidate();
    mySuteHaiPanel3.revalidate();
    mySuteHaiPanel1.repaint();
    mySuteHaiPanel2.repaint();
    mySuteHaiPanel3.repaint();

    // END  mySutePaiRedraw()
  }

  /**
   * Same layout as mySutePaiRedraw, applied to COM's discard list and panels.
   */
  public void comSutePaiRedraw(){
    comSuteHaiPanel1.removeAll();
    comSuteHaiPanel2.removeAll();
    comSuteHaiPanel3.removeAll();

    if(this.vComSuteHai.isEmpty() != true){
      for(int i=0; i<20;i++){
        if ( i <= this.vComSuteHai.size()-1){
          JButton button = createPaiButton(((Integer)this.vComSuteHai.get(i)).intValue(),false);
          comSuteHaiPanel1.add(button);
        } else {
          JLabel l = new JLabel();
          comSuteHaiPanel1.add( l );
        }
      }
    } else {
      for(int i=0; i<20;i++){
        JLabel l = new JLabel();
        comSuteHaiPanel1.add( l );
      }
    }

    if( this.vComSuteHai.size() > 20 ){
      for(int i=20; i<40; i++ ){
        if( i <= this.vComSuteHai.size()-1 ){
          JButton button = createPaiButton(((Integer)vComSuteHai.get(i)).intValue(),false);
          comSuteHaiPanel2.add( button );
        }else {
          JLabel l = new JLabel();
          comSuteHaiPanel2.add( l );
        }
      }
    } else {
      for(int i=20; i<40; i++ ){
          JLabel l = new JLabel();
          comSuteHaiPanel2.add( l );        
      }
    }
    if ( this.vComSuteHai.size() > 40){
     for( int i = 40; i < 60; i++){
       if( i <= this.vComSuteHai.size()-1 ){
         JButton button = createPaiButton(((Integer)vComSuteHai.get(i)).intValue(),false);
         comSuteHaiPanel3.add( button );
       }else{
         JLabel l = new JLabel();
         comSuteHaiPanel3.add( l );
       }
     }
    } else {
      for( int i = 40; i < 60; i++){
        JLabel l = new JLabel();
        comSuteHaiPanel3.add( l );
      }
    }
    comSuteHaiPanel1.revalidate();
    comSuteHaiPanel2.revalidate();
    comSuteHaiPanel3.revalidate();
    comSuteHaiPanel1.repaint();
    comSuteHaiPanel2.repaint();
    comSuteHaiPanel3.repaint();

    // END  comSutePaiRedraw()
  }

  public void myTumo(){
    // An empty pile ends the game with a message, and the hand is left at 13 tiles.
    if( vMyHaiPai.isEmpty() == true){
      JOptionPane.showMessageDialog(null,"終了です");
      this.bIsStart = false;
      return;
    }

    Integer i = (Integer)vMyHaiPai.get(0);
    vMyPai.add(i);
    {
      // Copying everything after the head into a new Vector removes the drawn tile from the pile.
      Vector v = new Vector();
      for( int ii=1; ii < vMyHaiPai.size(); ii++){
        v.add(vMyHaiPai.get(ii));
      }
      vMyHaiPai = new Vector();
      for (int ii=0; ii<v.size(); ii++){
        vMyHaiPai.add(v.get(ii));
      }
    }
  }

  public void comTumo(){
    // An empty pile ends the game, and iComTumo keeps its earlier value.
    if( vComHaiPai.isEmpty() == true){
      JOptionPane.showMessageDialog(null,"COM終了です");
      this.bIsStart = false;
      return;
    }
    Integer i = (Integer)vComHaiPai.get(0);
    this.vComPai.add( i );
    // Recorded so actionPerformed can compare the draw with the wait list after sorting has moved
    // it.
    this.iComTumo = i.intValue();
    {
      Vector v = new Vector();
      for( int ii=1; ii < vComHaiPai.size(); ii++){
        v.add(vComHaiPai.get(ii));
      }
      vComHaiPai = new Vector();
      for (int ii=0; ii<v.size(); ii++){
        vComHaiPai.add(v.get(ii));
      }
    }
  }

  /**
   * Moves the tile at position ii to the discard list and keeps the others in order; an index
   * outside the hand moves nothing.
   */
  public void myPaiRemove( int ii ){
    Vector v = new Vector();
    for( int i = 0; i < vMyPai.size(); i++){
      if( i == ii ){
        this.vMySuteHai.add(vMyPai.get(i));
      } else {
        v.add( vMyPai.get(i));
      }
    }

    vMyPai = new Vector();
    for( int i=0; i < v.size(); i++){
    vMyPai.add(v.get(i));
  }

  }
  /**
   * Same as myPaiRemove for COM: the chosen index goes to vComSuteHai.
   */
  public void comPaiRemove( int ii ){
    Vector v = new Vector();
    for( int i = 0; i < vComPai.size(); i++){
      if( i == ii ){
        this.vComSuteHai.add(this.vComPai.get(i));
      } else {
        v.add( this.vComPai.get(i));
      }
    }

    this.vComPai = new Vector();
    for( int i=0; i < v.size(); i++){
    this.vComPai.add(v.get(i));
  }
  }

  /**
   * Removes the first tile whose code is ii; if none matches, only a debug line is printed and the
   * hand is unchanged.
   */
  public void comPaiRemoveByPai( int ii ){
    int index=-1;
    for( int i = 0; i < vComPai.size(); i++ ){
      if( ((Integer)vComPai.get(i)).intValue() == ii ){
        index = i;
        break;
      }
    }

    if( index >= 0){
      comPaiRemove( index );
    }else {
      System.out.println("debug: comPaiRemoveByPai() ハイがみつかりませんでした。ii="+ii);
    }
  }
  //// チェックヤクマン
  ////  清老頭、緑一色、字一色、国士無双、四暗刻、大三元、四喜和、九蓮宝燈 を調べる
  //// そろった役満の名前を並べて返す
  public String checkYakuman (){

    // Works on a sorted copy of the hand, because several checks need equal codes to sit next to
    // each other.
    Vector v = new Vector();
    for ( int i = 0; i < this.vMyPai.size(); i++){
      v.add( vMyPai.get(i) );
    }
    Collections.sort(v);


    // Each found name is added with a leading space, and an empty result means none was found. For
    // example, three each of 41, 51, 52 and 53 plus two 42 gives " 字一色 四暗刻 大三元".
    String s = "";
    String y;
    
    y = checkChinroutou(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkRyuisou(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkTuisou(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkKokusimusou(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkSuAnko(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkDaiSanGen(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    y = checkSusiho(v);
    if (y != null){
      s = s + " ";
      s =s + y;
    }
    y = checkChurenboto(v);
    if (y != null){
      s = s + " ";
      s = s + y;
    }
    return s;
  }

  //
  //// 大三元 ////
  //
  public String checkDaiSanGen(Vector h) {

    // Needs a sorted hand, so a triplet shows up as three equal neighbours.
    int[] pai = new int[h.size()];
    for(int i=0; i < h.size(); i++ )   {
      pai[i] = ((Integer)h.get(i)).intValue();
    }

    // 白
    boolean bHaku = false;
    // Each dragon must appear at least three times in a row, and a missing one returns null at
    // once.
    for (int i = 0; i < pai.length - 2; i++){
      if( pai[i]==51 && pai[i+1]==51 && pai[i+2]== 51){
        bHaku = true;
        break;
      }
    }
    if (bHaku == false){
      return null;
    }
    // 発
    boolean bHatsu = false;
    for (int i = 0; i < pai.length - 2; i++){
      if(pai[i]== 52 && pai[i+1]== 52 && pai[i+2]== 52){
        bHatsu = true;
        break;
      }
    }
    if (bHatsu == false){
      return null;
    }
    // 中
    boolean bChun = false;
    for (int i = 0; i < pai.length - 2; i++){
      if(pai[i]== 53 && pai[i+1]== 53 && pai[i+2]== 53){
        bChun= true;
        break;
      }
    }
    if (bChun == false){
      return null;
    }
    // 大三元
    return "大三元";
  }
  
  //
  //// 四暗刻 ////
  //
  public String checkSuAnko (Vector h) {
    int[] a = new int[h.size()];
    for (int i = 0 ; i < h.size(); i++){
      a[i] = ((Integer)h.get(i)).intValue();
    }
    int count = 0;

    //　３枚同じを探す
    for (int i=0; i < a.length - 2; i++){
      // The positive check skips tiles already used in a triplet and marked -1, so no tile counts
      // twice.
      if(a[i] > 0 && a[i+1] > 0 && a[i+2] >0){
        if(a[i] == a[i+1] && a[i] == a[i+2]){
          a[i+2] = -1;
          a[i+1] = -1;
          a[i] = -1;

          // 三枚あったことを数えとく
          count++;
        }
      }
    }
    // ３枚同じが４つあれば、残りに２枚同じも必要。
    if(count >= 4){
      boolean bIs = false;
      for (int i=0; i < a.length - 1; i++){
        if(a[i] > 0 && a[i+1] > 0 && a[i] == a[i+1]){
          bIs = true;
          break;
        }
      }
      if (bIs == true){
        return "四暗刻";
      }
    }

    return null;
  }

  //
  //// 国士無双 ////
  //
  public String checkKokusimusou (Vector h) {

    int[] a = new int[h.size()];
    for (int i = 0 ; i < h.size(); i++){
      a[i] = ((Integer)h.get(i)).intValue();
    }

    // Every tile must be one of these 13 codes, and each of the 13 must appear.
    for (int i = 0; i<a.length; i++){
      // The empty cases fall through to the final break, so the listed codes pass and any other
      // code returns null.
      switch (a[i]){
        case 11 : ;
        case 19 : ;
        case 21 : ;
        case 29 : ;
        case 31 : ;
        case 39 : ;
        case 41 : ;
        case 42 : ;
        case 43 : ;
        case 44 : ;
        case 51 : ;
        case 52 : ;
        case 53 : break;
        default: return null;
      }
    }
    // With 14 tiles all from these 13 codes and each present, exactly one code appears twice.
    int[] kinds = {11, 19, 21, 29, 31, 39, 41, 42, 43, 44, 51, 52, 53};
    for (int i = 0; i < kinds.length; i++){
      if (isExist(a, kinds[i]) == false) return null;
    }
    return "国士無双";
  }

  //
  //// 字一色 ////
  //
  public String checkTuisou (Vector h) {

    int[] pai = new int[h.size()];
    for(int i=0; i < h.size(); i++ )   {
      pai[i] = ((Integer) h.get(i)).intValue();
    }

    for (int i=0; i < pai.length; i++){
      // Honour codes are all 41 or higher, so any lower code fails.
      if(pai[i] < 41){
        return null;
      }
    }
    return "字一色";
  }
  //
  //// 緑一色 ////
  //
  public String checkRyuisou (Vector h) {

    int[] pai = new int[h.size()];
    for(int i=0; i < h.size(); i++ )   {
      pai[i] = ((Integer) h.get(i)).intValue();
    }

    for (int i=0; i < pai.length; i++){
      // Only 32, 33, 34, 36, 38 and 52 are allowed; every other code returns null.
      switch (pai[i]){
        case 32 : ;
        case 33 : ;
        case 34 : ;
        case 36 : ;
        case 38 : ;
        case 52 : ;
          break;
        default: return null;
      }
    }
    return "緑一色";
  }
  //
  //// 清老頭 ////
  //
  public String checkChinroutou (Vector h){
    int[] pai = new int[h.size()];
    for( int i=0; i < h.size(); i++ ){
      pai[i] = ((Integer)h.get(i)).intValue();
    }

    for( int i=0; i < pai.length; i++){
      // Only the 1 and 9 of each suit are allowed.
      switch( pai[i] ){
        case 11 : ;
        case 19 : ;
        case 21 : ;
        case 29 : ;
        case 31 : ;
        case 39 : break;
        default : return null;
      } 
    }
    return "清老頭";
  }

  //
  //// 四喜和(大四喜 小四喜)  ////
  //
  public String checkSusiho (Vector h){

    int[] pai = new int[h.size()];
    for( int i=0; i < h.size(); i++ ){
      pai[i] = ((Integer)h.get(i)).intValue();
    }

    int ton = 0 ; //トン
    int nan = 0 ;//ナン
    int sha = 0;//シャー
    int pei = 0;//北
    // Counts each wind separately; the tests below need exact counts, so a hand with four of one
    // wind matches neither form.
    for (int i=0;  i < pai.length; i++) {
      if (pai[i] == 41) ton++;
      if (pai[i] == 42 ) nan++;
      if (pai[i] == 43) sha++;
      if (pai[i] == 44) pei++;
    }
    // Three of every wind is the big form; one wind with two and the others with three is the
    // small form.
    if (ton==3 && nan==3 && sha==3 && pei==3) return "四喜和(大四喜)";
    if (ton==2 && nan==3 && sha==3 && pei==3) return "四喜和(小四喜)";
    if (ton==3 && nan==2 && sha==3 && pei==3) return "四喜和(小四喜)";
    if (ton==3 && nan==3 && sha==2 && pei==3) return "四喜和(小四喜)";
    if (ton==3 && nan==3 && sha==3 && pei==2) return "四喜和(小四喜)";

    return null;
  }


  //
  //// 九蓮宝燈 ////
  //
  public String checkChurenboto(Vector v) {
    int[] pai = new int[v.size()];
    for (int i = 0; i < v.size(); i++){
      pai[i] = ((Integer)v.get(i)).intValue();
    }

    //萬子
    boolean bIsMan = true;
    // The hand must be one suit; then the 1 and the 9 each need three or more copies, and ranks 2
    // to 8 must each appear.
    for (int i = 0; i < pai.length; i++){
      if(pai[i] < 11 || pai[i] > 19){
        bIsMan = false;
        break;
      }
    }
    if (bIsMan == true){
      // 1が3枚以上
      int iCount;
      iCount = 0;
     for( int i=0; i < pai.length; i++){
       switch (pai[i]){
        case 11 :
          iCount++;
          break;
        default:
          break; 
        }
      }
      if(iCount >= 3){
      // 9が3枚以上
       iCount = 0;
        for (int i=0; i < pai.length; i++){
          switch (pai[i]){
            case 19:iCount++;
            break;
            default:
            break;
          }
        }
        // With three 1s, three 9s and one each of 2 to 8, 13 tiles are set and the 14th can be any
        // tile of the suit.
        if (iCount >=3){
      // 2~8がそろっている
         if (isExist(pai, 12)==true)
         if (isExist(pai, 13)==true)
         if (isExist(pai, 14)==true)
         if (isExist(pai, 15)==true)
         if (isExist(pai, 16)==true)
         if (isExist(pai, 17)==true)
         if (isExist(pai, 18)==true)
          return "九蓮宝燈";
        }
      }
    }

    //筒子
    boolean bIsPin = true;
    for (int i = 0; i < pai.length; i++){
      if(pai[i] < 21 || pai[i] > 29){
        bIsPin = false;
        break;
      }
    }
    if (bIsPin == true){
      // 1が3枚以上
      int iCount;
      iCount = 0;
     for( int i=0; i < pai.length; i++){
       switch (pai[i]){
        case 21 :
          iCount++;
          break;
        default:
          break; 
        }
      }
      if(iCount >= 3){
      // 9が3枚以上
       iCount = 0;
        for (int i=0; i < pai.length; i++){
          switch (pai[i]){
            case 29:iCount++;
            break;
            default:
            break;
          }
        }
        if (iCount >=3){
      // 2~8がそろっている
         if (isExist(pai, 22)==true)
         if (isExist(pai, 23)==true)
         if (isExist(pai, 24)==true)
         if (isExist(pai, 25)==true)
         if (isExist(pai, 26)==true)
         if (isExist(pai, 27)==true)
         if (isExist(pai, 28)==true)
          return "九蓮宝燈";
        }
      }
    }
    
    //索子
    boolean bIsSou = true;
    for (int i = 0; i < pai.length; i++){
      if(pai[i] < 31 || pai[i] > 39){
        bIsSou = false;
        break;
      }
    }
    if (bIsSou == true){
      // 1が3枚以上
      int iCount;
      iCount = 0;
     for( int i=0; i < pai.length; i++){
       switch (pai[i]){
        case 31 :
          iCount++;
          break;
        default:
          break; 
        }
      }
      if(iCount >= 3){
      // 9が3枚以上
       iCount = 0;
        for (int i=0; i < pai.length; i++){
          switch (pai[i]){
            case 39:iCount++;
            break;
            default:
            break;
          }
        }
        if (iCount >=3){
      // 2~8がそろっている
         if (isExist(pai, 32)==true)
         if (isExist(pai, 33)==true)
         if (isExist(pai, 34)==true)
         if (isExist(pai, 35)==true)
         if (isExist(pai, 36)==true)
         if (isExist(pai, 37)==true)
         if (isExist(pai, 38)==true)
          return "九蓮宝燈";
        }
      }
    }
    
    return null;
  }

  ////////////////////////
  //// COM initial    ///
  ////////////////////////
  // COMのあがりを決められるかどうかの判定をするメソッド
  // true=是  あがりを決めた
  // false=否 あがりの検討はできない
  public boolean comInit() {

    //// 各牌をVectorに格納 ////
    this.vComAllHaiPai = new Vector();
    // Joins the current hand with every future draw, so the plan uses tiles COM will surely
    // receive.
    for( int ii = 0; ii < this.vComPai.size(); ii++){
      this.vComAllHaiPai.add(this.vComPai.get(ii));
    }
    for( int ii = 0; ii < this.vComHaiPai.size(); ii++){
      this.vComAllHaiPai.add(this.vComHaiPai.get(ii));
    }

    //// ソート ////
    Collections.sort( this.vComAllHaiPai );

    //// 重複牌の削除 ////
    this.vComAllHaiPaiNoDup = new Vector();
    // -1 starts the comparison because no tile has that code, so the first tile is always kept.
    Integer dupBack = new Integer(-1);
    for ( int i=0; i < this.vComAllHaiPai.size(); i++){
      Integer dup = (Integer)this.vComAllHaiPai.get(i);
      if(dup.intValue() != dupBack.intValue() ){
        this.vComAllHaiPaiNoDup.add(dup);
        dupBack = dup;
      }
    }
    //再度ソート
    Collections.sort(this.vComAllHaiPaiNoDup);      

    //// 各牌をint[]にセット  字牌を削除 ////
    int[] pai = new int[this.vComAllHaiPaiNoDup.size()];
    for ( int i=0; i < this.vComAllHaiPaiNoDup.size(); i++){
      int iTmp = ( (Integer)this.vComAllHaiPaiNoDup.get(i) ).intValue();
      // Honour slots stay 0; because the list is sorted and honours have the highest codes, these
      // zeros only trail the suit codes.
      if (iTmp >=11 && iTmp <=39 ){
        pai[i] = iTmp;
      }
    }
  

    //// 順子を作る ////
    Vector v = new Vector();
    int count = 0;
    int c=0,a=0,b=0;
    for(int i=0; i < pai.length -2 ; i++){
     c = pai[i]; 
     a = pai[i+1];
     b = pai[i+2];
     // Runs may start only at ranks 2 to 6, so each run stays within 2 to 8. For example, distinct
     // 22,23,24,25 makes the run 22-23-24, and scanning then resumes at 25.
     if (c%10 >= 2 && c%10 <= 6){
       if ( a == c+1 && b == c+2){
          Vector v2 = new Vector();
          v2.add( new Integer(c) );
          v2.add( new Integer(a) );
          v2.add( new Integer(b) );
          count++;
          //4面子だけ作っとく
          if ( count <= 4){
            v.add(v2);
          }
          i = i + 2;
       }
     }
    }

    //// 順子が４つ以上作成されたかを確認 ////
    if (v.size() >= 4){
      Vector vWork;
      // Removes one copy of each run tile from all the tiles, leaving a sorted pool in which to
      // look for the pair.
      vWork = removePai(this.vComAllHaiPai ,v );
      //// 残りの牌からアタマを探す ////
      int atama = -1;
      int tmp = -1;
      // tmp holds the previous code, so the first two equal neighbours of rank 2 to 8 become the
      // head.
      for (int i=0; i < vWork.size(); i++){
       Integer iTmp = (Integer)vWork.get(i) ;
       // The head must also be a suit tile of rank 2 to 8.
       if (iTmp.intValue() < 40 && iTmp.intValue() %10 >= 2 && iTmp.intValue() %10 <= 8){
         if ( iTmp.intValue() == tmp){
           atama = iTmp.intValue();
           break;
         }
       }
       tmp = iTmp.intValue();
      }
      if(atama > 0){
        Vector v2 = new Vector();
        v2.add( new Integer(atama) );
        v2.add( new Integer(atama) );
        v.add(v2);
        
        System.out.println("debug: vvComAgariPaiTmp=" + v);
        // The four runs and the head are flattened into 14 tiles.
        this.vComAgariPai = new Vector();      
        for(int i=0; i < v.size(); i++){
          v2 = (Vector)v.get(i);
           for (int k=0; k < v2.size(); k++){
            this.vComAgariPai.add( v2.get(k) );
           }
        }
        Collections.sort( this.vComAgariPai );
        System.out.println("debug: vComAgariPai=" + this.vComAgariPai);

        //// あがるため捨てるべき牌を決める////
        Vector v3 = new Vector();
        for (int i=0; i < this.vComPai.size(); i++){
          v3.add(this.vComPai.get(i));
        }
        this.vComMachiPaiForAgari = new Vector();
        Integer Iitmp;
        // Each planned tile takes one matching copy from the working hand or goes on the wait
        // list; for example, a plan needing two 24s against a hand with one 24 uses that one and
        // waits for the other.
        for(int i = 0; i < this.vComAgariPai.size(); i++){
          Iitmp =(Integer) this.vComAgariPai.get(i);
          boolean bFlg = isHaiExist(v3, Iitmp);
          if (bFlg){
            v2= removePai(v3, Iitmp);
            v3 = new Vector();
            for (int k=0; k < v2.size(); k++){
              v3.add(v2.get(k));
            }
          }else{
            this.vComMachiPaiForAgari.add( Iitmp);
          }
        }
        // ff counts hand tiles left outside the plan, which become the discards.
        int ff = v3.size();
        if ( ff == 0 ){
          System.out.println("debug: 決めたアガリハイとハイパイが一致し、アガリです");
          // Every hand tile already fits the plan, and returning false sends actionPerformed to
          // random discards.
          return false;
        }else if( ff == 1 ){
          // v3 came from the sorted hand by order-keeping removals, so the discard queue is in
          // code order.
          this.vComSutePaiForAgari = new Vector();
          for (int k=0; k < v3.size(); k++){
            this.vComSutePaiForAgari.add(v3.get(k));
          }
        }else if ( ff >= 1 ){
          this.vComSutePaiForAgari = new Vector();
          for (int k=0; k < v3.size(); k++){
            this.vComSutePaiForAgari.add(v3.get(k));
          }
        }
        return true;
      }else{
        // Four runs but no usable pair means no plan, so the caller switches to random.
        System.out.println("debug: ＣＯＭ思考で、アタマがみつかりませんでした");
        System.out.println("debug: vComAllHaiPai2=" + vWork);
        return false;
      }
    }else{
      // Fewer than four runs were found, so this falls through to return false.
      System.out.println("debug: ＣＯＭ思考で順子がみつかりませんでした、アンコを探します");
      System.out.println("debug: vComAllHaiPai=" + this.vComAllHaiPai);
      System.out.println("debug: vComAllHaiPaiNoDup=" + this.vComAllHaiPaiNoDup);
    }
    return false;
  }


  // 戻り値：vTmp に入っている牌を v から抜いたVector
  public Vector removePai(Vector v, Vector vTmp){
    // Flattens the groups into one list of tiles and then removes one copy of each in turn.
    Vector v2 = new Vector();
    for( int i=0; i < vTmp.size(); i++){
      Vector v3 = (Vector) vTmp.get(i);
      for( int ii=0; ii < v3.size(); ii++){
        v2.add(v3.get(ii));
      }
    }
    Vector vWork = new Vector();
    for( int i=0; i < v2.size(); i++){
      vWork = removePai(v, (Integer)v2.get(i) );

      v = new Vector();
      for( int ii=0; ii < vWork.size(); ii++){
        v.add(vWork.get(ii));
      }
    }
    return vWork;
  }

  // 戻り値：ii を一枚だけ抜いたVector
  public Vector removePai(Vector v, Integer ii){
    // index becomes -1 after the first match, so only one copy is dropped, for example [24,24,25]
    // minus 24 gives [24,25]; this relies on no tile having code -1.
    Vector v2 = new Vector();
    int index = ii.intValue();
    for( int i=0; i < v.size(); i++){
      Integer ii2=(Integer)v.get(i);
      if( ii2.intValue() == index ){
        index = -1;
      }else{
        v2.add(ii2);
      }
    }
    return v2;
  }

  /**
   * Linear search for a code in a Vector of Integers, false when empty.
   */
  boolean isHaiExist(Vector v, int ii){
    for(int i = 0; i < v.size(); i++){
      int ii2=((Integer)v.get(i)).intValue();
      if(ii2 == ii){
        return true;
      }
    }
    return false;
  }

  //
  //// isExist
  //
  public boolean isExist( int[] pai, int ii){
    // Same search on an int array, used by the yakuman checks.
    for (int i = 0; i < pai.length; i++){
      if(pai[i] == ii){
        return true;
      }
    }
    return false;
  }

  /**
   * Builds the image name from the code: for example 27 gives pin7.gif, 52 small gives
   * s-ji-hatsu.gif and 0 gives ura.gif.
   */
  public JButton createPaiButton(int pai, boolean bIsBig){
    String imgpath = "";
    if (bIsBig == false) imgpath = "s-";
    String s = "";
    s = s + imgpath;

    if( pai == 0) s = s + "ura";


    //画像ファイル名を作る
    if (pai >= 11 && pai <= 19){
      int ii = pai % 10;
      s = s + "man";
      s = s + Integer.toString(ii);
    }
    if (pai >= 21 && pai <= 29){
      int ii = pai % 10;
      s = s + "pin";
      s = s + Integer.toString(ii);
    }
    if (pai >= 31 && pai <= 39){
      int ii = pai % 10;
      s = s + "sou";
      s = s + Integer.toString(ii);
    }
    if (pai == 41) s = s + "ji-ton";
    if (pai == 42) s = s + "ji-nan";
    if (pai == 43) s = s + "ji-sha";
    if (pai == 44) s = s + "ji-pei";
    if (pai == 51) s = s + "ji-haku";
    if (pai == 52) s = s + "ji-hatsu";
    if (pai == 53) s = s + "ji-chun";
    ImageIcon im = createImageIcon(s+".gif");
    return new JButton("",im) ;
  }

  protected static ImageIcon createImageIcon(String path){
    // The path is resolved relative to this class's location on the classpath.
    URL imgURL = mahjong.class.getResource(path);
    if (imgURL != null){
      return new ImageIcon(imgURL);
    } else {
      System.err.println("Couldn't find file: "+ path);
      // A missing image ends the program, and the return after exit is only there to compile.
      System.exit(1);
      return null;
    }
 }

  /**
   * Create the GUI and show it.
   */
  public static void main(String[] args) {
    mahjong f = new mahjong();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Deals before building panels, since addComponentsToPane reads both hands.
    f.ikasamaHaipai();
    f.addComponentsToPane(f.getContentPane());
    f.pack();
    f.setVisible(true);
  }


  //end of class mahjong
}

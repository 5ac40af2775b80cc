/*
 * Runs a button-driven ordering screen. Each frame it reads one serial line carrying five button
 * states, moves between four menu tabs of three items each plus a validation tab, and lets the
 * user open a quantity chooser that stores a count from 0 to 9 for one item. The stored counts
 * feed a running item count and price that are drawn on every menu frame. Validating from the
 * fifth tab shows a priced receipt and makes each frame send a blocking message back over the same
 * port, and the e key clears the order. All state lives in fields shared by draw(), lecture() and
 * the busy-wait delay(), so the order of the blocks inside draw() decides which value wins in each
 * frame.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.serial.Serial;

/**
 * Processing sketch class: setup() runs once, then the Processing loop calls draw() repeatedly,
 * and that one method handles input, state changes and drawing for each frame.
 */
public class Menu_Choix_Nombre_de_Plat_V12 extends PApplet {

//--Déclaration des variables--//
Serial monPortamoi;
/**
 * Background pages for the three items of each menu tab. The tab sections of draw() pick one per
 * frame from Onglet and Plats, and each page must be the size of the 410x451 window, because
 * background(PImage) requires an image of the window's size.
 */
PImage Menu_Entree_1, Menu_Entree_2, Menu_Entree_3;
PImage Menu_Plats_1, Menu_Plats_2, Menu_Plats_3;
PImage Menu_Desserts_1, Menu_Desserts_2, Menu_Desserts_3, Menu_Boissons_1, Menu_Boissons_2, Menu_Boissons_3;
/**
 * Validation tab page, final receipt page and the quantity chooser panel, which is drawn over a
 * menu page at (89,187) and not used as a background.
 */
PImage Pre_Validation, Validation, Validation_Finale, ChoixPlats;
/**
 * Digit images 0 to 9, drawn at (281,236) to show the chooser's current count; the point and euro
 * images are loaded with them.
 */
PImage NB_0, NB_1, NB_2, NB_3, NB_4, NB_5, NB_6, NB_7, NB_8, NB_9, NB_p, NB_e;
/**
 * Last line read from the serial port, including its newline, kept between frames and parsed only
 * by lecture().
 */
String maChaineRecue;
/**
 * Results of Processing's match() for each button tag: index 0 holds the whole match and index 1
 * the text between the tag and the next semicolon.
 */
String[] valeurLueBTG;
String[] valeurLueBTD;
String[] valeurLueBTH;
String[] valeurLueBTB;
String[] valeurLueBTV;
/**
 * Parsed button states, compared with 1 for pressed. BTG steps to the previous tab, BTD to the
 * next tab or confirms a chooser, BTH and BTB step items or change a count, and BTV validates.
 * Each keeps its last value until lecture() parses a new complete line, so a press is acted on in
 * every frame until the device reports the button at another value.
 */
float BTG=0;
float BTD=0;
float BTH=0;
float BTB=0;
float BTV=0;
/**
 * 1 while the receipt is shown and 0 on any frame that draws the running summary; the end of
 * draw() turns it into the BLOQUER: or DEBLOQUER: message.
 */
int Etat_Du_Programme=0;
/**
 * Set by the e key on the receipt page; the reset block later in the same draw() call clears the
 * order and puts this back to 0.
 */
int Remise_A_Zero=0;
int Onglet=1; // Onglet affiché (1 : Entrées, 2 : Plats, 3 : Desserts, 4 : Boissons, 5 : Validation).
int Plats=1;  // Permet de savoir que l'on regarde les entrées de "Menu_Entree" ...
/**
 * Latched to 1 by the validate button and read by the tab sections to open a chooser or, on tab 5,
 * the receipt. Most choosers clear it on every frame they are open, so a new validate press is
 * needed to open the next one.
 */
int BoutonValidation=0;
/**
 * Which panel is open: 0 none, 1 to 12 the quantity chooser for tab t and item p as 3*(t-1)+p (tab
 * 3, item 2 gives 8), and 13 the receipt.
 */
int MenuChoixNbPlats=0;
/**
 * These counters start at 1 and nothing resets them, not even the e-key reset, so reopening a
 * chooser shows the count last chosen for that item. Each chooser clamps its counter to 0..9.
 */
int ChoixNbPlats_Salades=1;      //Ces variables vont permettre de choisir la quantité dans chaque menu.
int ChoixNbPlats_Pizza=1;
int ChoixNbPlats_Poisson_Entree=1;
int ChoixNbPlats_Pates=1;
int ChoixNbPlats_Frites=1;
int ChoixNbPlats_Poisson_Plats=1;
int ChoixNbPlats_Mousse_au_Chocolat=1;
int ChoixNbPlats_Glace=1;
int ChoixNbPlats_Crepe=1;
int ChoixNbPlats_Coca_Cola=1;
int ChoixNbPlats_Cafe=1;
int ChoixNbPlats_The=1;
int BoutonValidationApp=0;
int Attente=0;

int Nb_Assiettes_Salades=0; // Ces différentes varaibles stocke la quantité des différents plats.
int Nb_Assiettes_Pizza=0;
int Nb_Assiettes_Poisson_Entree=0;
int Nb_Assiettes_Pates=0;
int Nb_Assiettes_Frites=0;
int Nb_Assiettes_Poisson_Plats=0;
int Nb_Assiettes_Mousse_au_Chocolat=0;
int Nb_Assiettes_Glace=0;
int Nb_Assiettes_Crepe=0;
int Nb_Assiettes_Coca_Cola=0;
int Nb_Assiettes_Cafe=0;
int Nb_Assiettes_The=0;


/**
 * The open chooser rewrites it on every frame from its counter, so it holds the count currently
 * shown; confirming copies it into that item's stored count.
 */
int Nb_Assiettes=0; //Cette variables va nous permettre de transférer la quantité des plats vers un autre variable précise. (Salades -> Nb_Assiettes_Salades)


int Nb_Assiettes_Totale=0; //    Nb_Assiettes_Totale sera la somme de tout les plats.
int Prix_Totale=0;         //    Prix_Totale sera la somme totale que l'utilisateur doit régler.


/**
 * Police at size 13 is the default for the running summary. The two larger fonts are switched in
 * only while the receipt is drawn, and the receipt block switches back to Police at its end
 * because the current font carries over to the next frame.
 */
PFont Police; //Déclaration de Police
PFont Police_Validation_Finale;
PFont Police_Validation_Finale_Prix_Total;



//--Code principal--//


// Hors de l'éditeur Processing, la taille de la fenêtre se donne dans settings().
public void settings(){
  size(410,451);
}

public void setup(){
  // Window size that every image position and text coordinate below is laid out for.
  size(410,451);                               //Définir la taille de la fenêtre
  // Takes the first port that Serial lists, so the button device has to be the first serial port
  // on the machine.
  String nomDuPort=Serial.list()[0];           //Choix des pots com
  // The 9600 baud rate has to match the device that sends the button lines and receives the
  // BLOQUER:/DEBLOQUER: messages.
  monPortamoi = new Serial(this,nomDuPort,9600);//Ouvrir le port de communication série
  // loadImage reads from the sketch's data folder; each tab's pages are numbered 1 to 3 in the
  // same order as the Plats values that select them.
  Menu_Entree_1=loadImage("menu_entree_1.png");//Les différentes images vont être
  Menu_Entree_2=loadImage("menu_entree_2.png");//chargées.
  Menu_Entree_3=loadImage("menu_entree_3.png");
  Menu_Plats_1=loadImage("menu_plats_1.png");
  Menu_Plats_2=loadImage("menu_plats_2.png");
  Menu_Plats_3=loadImage("menu_plats_3.png");
  Menu_Desserts_1=loadImage("menu_desserts_1.png");
  Menu_Desserts_2=loadImage("menu_desserts_2.png");
  Menu_Desserts_3=loadImage("menu_desserts_3.png");
  Menu_Boissons_1=loadImage("menu_boissons_1.png");
  Menu_Boissons_2=loadImage("menu_boissons_2.png");
  Menu_Boissons_3=loadImage("menu_boissons_3.png");
  Pre_Validation=loadImage("pre-validation.png");
  Validation=loadImage("validation.png");
  Validation_Finale=loadImage("validation_finale.png");
  ChoixPlats=loadImage("ChoixPlats.png");
  NB_0=loadImage("0.png");
  NB_1=loadImage("1.png");
  NB_2=loadImage("2.png");
  NB_3=loadImage("3.png");
  NB_4=loadImage("4.png");
  NB_5=loadImage("5.png");
  NB_6=loadImage("6.png");
  NB_7=loadImage("7.png");
  NB_8=loadImage("8.png");
  NB_9=loadImage("9.png");
  NB_p=loadImage("..png");   //Point
  NB_e=loadImage("€.png");   //Euros
  // Paints tab 1, item 1 once so the window is not blank before the first draw(); this matches the
  // starting values Onglet=1 and Plats=1.
  background(Menu_Entree_1); //Fond onglet entree déjà choisi
  // Bitmap fonts from the data folder; the size in each file name matches the size later passed to
  // textFont.
  Police=loadFont("Shruti-13.vlw");
  Police_Validation_Finale=loadFont("Shruti-15.vlw"); 
  Police_Validation_Finale_Prix_Total=loadFont("Shruti-20.vlw");
  // Default font for the summary text; the receipt block restores this same font and size after
  // drawing.
  textFont(Police , 13);    //Choix de la police de caractère
}

/**
 * Frame step, in a fixed order: read buttons, apply navigation, paint the page and maybe open a
 * chooser, recompute totals, handle the validation tab, draw the summary, run whichever chooser is
 * open, draw the receipt, apply a pending reset, then send the lock state. Navigation runs before
 * the choosers, so each chooser block has to force Plats and Onglet back to its own item to stay
 * on screen.
 */
public void draw(){
  
  // Read first so every check in this frame sees the same button states.
  lecture(); //Fonction lecture pour récupérer les boutons poussoirs.
  
  //Boutons
  if( BTG == 1 ){
    Onglet=Onglet-1;
    delay(200);
  } //Permets de passer d'un onglet vers un autre onglet.
  
  if( BTD == 1 ){
    Onglet=Onglet+1;
    delay(200);
  } //Permets de passer d'un onglet vers un autre onglet.
  
  // Previous item; while a chooser is open the same button also raises the count, and the chooser
  // then pins Plats back to its own item.
  if( BTH == 1 ){
    Plats=Plats-1;
    delay(200);
  } //Permets de passer d'un plat à un autre plat dans un même onglet.
  
  if( BTB == 1 ){
    Plats=Plats+1;
    delay(200);
  } //Permets de passer d'un plat à un autre plat dans un même onglet.
  
  // Latch only; it stays 1 after release until a chooser, the reset block or the code-6 chooser's
  // confirm clears it.
  if( BTV == 1 ){
    BoutonValidation=1;
  }
  
//---------------------------------------------------------------------------------------------------------------------//

//-----------------------------------------------
//----On choisi l'affichage en fonction des plats.
//-----------------------------------------------
  
  //ONGLET
  if ( Onglet <= 0 ){
    background(Menu_Boissons_1);
    Onglet=5;
  }
  if ( Onglet == 5){
        background(Validation);
      }
  // Stepping forward from tab 5 gives 6, which wraps to tab 1 with Plats left as it was.
  if ( Onglet >= 6){
    background(Menu_Entree_1);
    Onglet=1;
  }
  
  //MENU_ENTREE
  
  if ( Plats <= 0 && Onglet == 1 ){
    background(Menu_Entree_3);
    Plats=3;
  }
  if ( (Plats == 1) && Onglet == 1){
    background(Menu_Entree_1);
    // && binds tighter than ||, so this reads as (validate latched and no panel open) or panel 1
    // already open. The second part keeps the code at 1 while the chooser is showing, and
    // validating while another chooser is open opens nothing.
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 1 )){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=1;
    }
  }
  if ( (Plats == 2) && Onglet == 1){
    background(Menu_Entree_2);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 2)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=2;
    }
  }
  if ( (Plats == 3) && Onglet == 1){
    background(Menu_Entree_3);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 3)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=3;
    }
  }
  // Stepping forward from item 3 gives 4, which wraps to 1 after the item-1 check has already run,
  // so this frame paints item 1 here and its validate check waits for the next frame.
  if ( Plats >= 4 && Onglet == 1){
    background(Menu_Entree_1);
    Plats=1;
  }
  
  
    //MENU_PLATS
    
  if ( Plats <= 0 && Onglet == 2 ){
    background(Menu_Plats_3);
    Plats=3;
  }
  if ( (Plats == 1) && Onglet == 2){
    background(Menu_Plats_1);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 4 )){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=4;
    }
  }
  if ( (Plats == 2) && Onglet == 2){
    background(Menu_Plats_2);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 5)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=5;
    }
  }
  if ( (Plats == 3) && Onglet == 2){
    background(Menu_Plats_3);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 6)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=6;
    }
  }
  if ( Plats >= 4 && Onglet == 2){
    background(Menu_Plats_1);
    Plats=1;
  }
  
    //MENU_DESSERTS
    
  if ( Plats <= 0 && Onglet == 3 ){
    background(Menu_Desserts_3);
    Plats=3;
  }
  if ( (Plats == 1) && Onglet == 3){
    background(Menu_Desserts_1);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 7)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=7;
    }
  }
  if ( (Plats == 2) && Onglet == 3){
    background(Menu_Desserts_2);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 8)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=8;
    }
  }
  if ( (Plats == 3) && Onglet == 3){
    background(Menu_Desserts_3);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 9)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=9;
    }
  }
  if ( Plats >= 4 && Onglet == 3){
    background(Menu_Desserts_1);
    Plats=1;
  }
  
    //MENU_BOISSONS
    
  if ( Plats <= 0 && Onglet == 4 ){
    background(Menu_Boissons_3);
    Plats=3;
  }
  if ( (Plats == 1) && Onglet == 4){
    background(Menu_Boissons_1);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 10)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=10;
    }
  }
  if ( (Plats == 2) && Onglet == 4){
    background(Menu_Boissons_2);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 11)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=11;
    }
  }
  if ( (Plats == 3) && Onglet == 4){
    background(Menu_Boissons_3);
    if ( (BoutonValidation == 1) && (MenuChoixNbPlats == 0) || (MenuChoixNbPlats == 12)){ // Si l'on valide un plat il faut donc choisir le nombre de ces derniers.
      MenuChoixNbPlats=12;
    }
  }
  if ( Plats >= 4 && Onglet == 4){
    background(Menu_Boissons_1);
    Plats=1;
  }
  
//---------------------------------------------------------------------------------------------------------------------//

//------------------------------------------------
//----Totale de toutes les des commandes possible.
//------------------------------------------------

  Nb_Assiettes_Totale = Nb_Assiettes_Salades + Nb_Assiettes_Pizza + Nb_Assiettes_Poisson_Entree
                      + Nb_Assiettes_Pates + Nb_Assiettes_Frites + Nb_Assiettes_Poisson_Plats
                      + Nb_Assiettes_Mousse_au_Chocolat + Nb_Assiettes_Glace + Nb_Assiettes_Crepe
                      + Nb_Assiettes_Coca_Cola + Nb_Assiettes_Cafe + Nb_Assiettes_The;
                      
  // Both totals are recomputed every frame from the twelve stored counts, so nothing accumulates
  // between frames. Unit prices in code order 1 to 12 are 3, 5, 6, 8, 5, 12, 2, 1, 2, 1, 1, 1; for
  // example 2 of code 1 and 1 of code 6 give 2*3 + 1*12 = 18 with an item count of 3. A count
  // still being changed in an open chooser is left out until it is confirmed.
  Prix_Totale = ( Nb_Assiettes_Salades * 3 ) + ( Nb_Assiettes_Pizza * 5 ) + ( Nb_Assiettes_Poisson_Entree * 6 )
                      + ( Nb_Assiettes_Pates * 8 ) + ( Nb_Assiettes_Frites * 5 ) + ( Nb_Assiettes_Poisson_Plats * 12 )
                      + ( Nb_Assiettes_Mousse_au_Chocolat * 2 ) + Nb_Assiettes_Glace + ( Nb_Assiettes_Crepe * 2 )
                      + Nb_Assiettes_Coca_Cola + Nb_Assiettes_Cafe + Nb_Assiettes_The;
                      
  // On tab 5, validate opens the receipt as code 13. BoutonValidation stays 1 here, and only the
  // reset block clears it.
  if ( Onglet == 5 ){
    background(Validation);
      if (BoutonValidation == 1){
          MenuChoixNbPlats=13;
      }
  }
  
//---------------------------------------------------------------------------------------------------------------------//

  //Visuel du total en cour
  if ( MenuChoixNbPlats != 13 ){
    fill(0,0,0);
    text(Prix_Totale,270,276);
    text(Nb_Assiettes_Totale,315,290);
    
    text("Salades :",235,307);
    text(Nb_Assiettes_Salades,360,307);
    text("Pizza :",235,317);
    text(Nb_Assiettes_Pizza,360,317);
    text("Poisson Entrée :",235,327);
    text(Nb_Assiettes_Poisson_Entree,360,327);
    
    text("Pâtes :",235,337);
    text(Nb_Assiettes_Pates,360,337);
    text("Frites :",235,347);
    text(Nb_Assiettes_Frites,360,347);
    text("Poissons Plats :",235,357);
    text(Nb_Assiettes_Poisson_Plats,360,357);
    
    text("Mousse au chocolat :",235,367);
    text(Nb_Assiettes_Mousse_au_Chocolat,360,367);
    text("Glace :",235,377);
    text(Nb_Assiettes_Glace,360,377);
    text("Crepe :",235,387);
    text(Nb_Assiettes_Crepe,360,387);
    
    text("Coca-Cola :",235,397);
    text(Nb_Assiettes_Coca_Cola,360,397);
    text("Café :",235,407);
    text(Nb_Assiettes_Cafe,360,407);
    text("Thé :",235,417);
    text(Nb_Assiettes_The,360,417);
    
    // Marks the receipt as closed. The reset runs later in the frame, so the frame that resets
    // still sends BLOQUER:, and the next frame reaches this line and sends DEBLOQUER:.
    Etat_Du_Programme=0;
  }
  
//---------------------------------------------------------------------------------------------------------------------//

//---------------------
//--Entree--------------

  
  if ( MenuChoixNbPlats == 1 ) { //Choix nombre de salades
    // Chooser for code 1 (tab 1, item 1), the pattern repeated for codes 2 to 12. The panel is
    // drawn over the menu page, and Plats and Onglet are forced back so navigation presses earlier
    // in this frame cannot move the page. Up adds one, down removes one, the count is clamped to
    // 0..9 and shown as a digit, and the next-tab button closes the panel and stores the count.
    image(ChoixPlats,89,187);
    Plats= 1; //Permet de garder un plat Salades.
    Onglet=1; //Permet de garder un onglet Entree.
    // This 0 image is painted over by whichever digit branch below matches; it stays visible only
    // in a frame where the counter is 10 before the upper clamp.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    // Clearing the latch means that once the panel closes, a new validate press is needed to open
    // a chooser, unless BTV is still reported as 1 and the top of draw() latches it again.
    BoutonValidation=0;
    // Inside a chooser, up raises the count, while in navigation the same button goes to the
    // previous item. The 100 ms wait limits a held press to about one step per wait.
    if (BTH == 1){
      ChoixNbPlats_Salades = ChoixNbPlats_Salades + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Salades = ChoixNbPlats_Salades - 1;
      delay(100);
    }
      // The lower clamp runs before the digit branches, so stepping down from 0 gives -1, which is
      // set back to 0 and shown as 0 in the same frame.
      if (ChoixNbPlats_Salades <= -1 ) {
        ChoixNbPlats_Salades=0;
        Plats= 1;
        Onglet=1;
      }
      // Each branch maps the counter to its digit image and copies it into Nb_Assiettes; at most
      // one branch matches, since the counter has a single value.
      if (ChoixNbPlats_Salades == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
        Plats= 1;
        Onglet=1;
      }
      if (ChoixNbPlats_Salades == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
        Plats= 1;
        Onglet=1;
      }
        // The upper clamp runs after the digit branches: stepping up from 9 gives 10, which no
        // branch matches, so in that frame Nb_Assiettes keeps 9 from the frame before and the
        // counter goes back to 9 here.
        if (ChoixNbPlats_Salades >= 10) {
          ChoixNbPlats_Salades=9;
          Plats= 1;
          Onglet=1;
        }
        // Confirm: the panel closes and the item's stored count is overwritten, not added to, so
        // confirming 0 removes the item from the order. The same press already moved Onglet at the
        // top of draw(), but this block forced it back at its start, so the page stays on this
        // tab.
        if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Salades = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
  
  // Code 2 (tab 1, item 2), 5 each in the totals. The steps match code 1, except the digit
  // branches do not force Plats and Onglet again, since the block already set them at its start.
  if ( MenuChoixNbPlats == 2 ) { //Choix nombre de Pizza
    image(ChoixPlats,89,187);
    Plats= 2; //Permet de garder un plat Pizza.
    Onglet=1; //Permet de garder un onglet Entree.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Pizza = ChoixNbPlats_Pizza + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Pizza = ChoixNbPlats_Pizza - 1;
      delay(100);
    }
      if (ChoixNbPlats_Pizza <= -1 ) {
        ChoixNbPlats_Pizza=0;
      }
      if (ChoixNbPlats_Pizza == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Pizza == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Pizza == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Pizza == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Pizza == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Pizza == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Pizza == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Pizza == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Pizza == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Pizza == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Pizza >= 10) {
          ChoixNbPlats_Pizza=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Pizza = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
  
  // Code 3 (tab 1, item 3), 6 each in the totals.
  if ( MenuChoixNbPlats == 3 ) { //Choix nombre de Poisson_Entree
    image(ChoixPlats,89,187);
    Plats= 3; //Permet de garder un plat Poisson_Entree.
    Onglet=1; //Permet de garder un onglet Entree.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Poisson_Entree = ChoixNbPlats_Poisson_Entree + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Poisson_Entree = ChoixNbPlats_Poisson_Entree - 1;
      delay(100);
    }
      if (ChoixNbPlats_Poisson_Entree <= -1 ) {
        ChoixNbPlats_Poisson_Entree=0;
      }
      if (ChoixNbPlats_Poisson_Entree == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Poisson_Entree == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Poisson_Entree == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Poisson_Entree == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Poisson_Entree == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Poisson_Entree == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Poisson_Entree == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Poisson_Entree == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Poisson_Entree == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Poisson_Entree == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Poisson_Entree >= 10) {
          ChoixNbPlats_Poisson_Entree=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Poisson_Entree = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
//---------------------
//--Plats---------------
  
  if ( MenuChoixNbPlats == 4 ) { //Choix nombre de Pates
    // Code 4 (tab 2, item 1), 8 each in the totals.
    image(ChoixPlats,89,187);
    Plats= 1; //Permet de garder un plat Pates.
    Onglet=2; //Permet de garder un onglet Plats.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Pates = ChoixNbPlats_Pates + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Pates = ChoixNbPlats_Pates - 1;
      delay(100);
    }
      if (ChoixNbPlats_Pates <= -1 ) {
        ChoixNbPlats_Pates=0;
      }
      if (ChoixNbPlats_Pates == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Pates == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Pates == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Pates == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Pates == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Pates == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Pates == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Pates == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Pates == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Pates == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Pates >= 10) {
          ChoixNbPlats_Pates=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Pates = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
    // Code 5 (tab 2, item 2), 5 each in the totals.
    if ( MenuChoixNbPlats == 5 ) { //Choix nombre de Frites
    image(ChoixPlats,89,187);
    Plats= 2; //Permet de garder un plat Frites.
    Onglet=2; //Permet de garder un onglet Plats.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Frites = ChoixNbPlats_Frites + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Frites = ChoixNbPlats_Frites - 1;
      delay(100);
    }
      if (ChoixNbPlats_Frites <= -1 ) {
        ChoixNbPlats_Frites=0;
      }
      if (ChoixNbPlats_Frites == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Frites == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Frites == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Frites == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Frites == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Frites == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Frites == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Frites == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Frites == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Frites == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Frites >= 10) {
          ChoixNbPlats_Frites=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Frites = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
  
  // Code 6 (tab 2, item 3), 12 each in the totals. Unlike the other choosers, this one leaves
  // BoutonValidation alone while open and clears it only when the count is confirmed below.
  if ( MenuChoixNbPlats == 6 ) { //Choix nombre de Poisson_Plats
    image(ChoixPlats,89,187);
    Plats= 3; //Permet de garder un plat Poisson_Plats.
    Onglet=2; //Permet de garder un onglet Plats.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    if (BTH == 1){
      ChoixNbPlats_Poisson_Plats = ChoixNbPlats_Poisson_Plats + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Poisson_Plats = ChoixNbPlats_Poisson_Plats - 1;
      delay(100);
    }
      if (ChoixNbPlats_Poisson_Plats <= -1 ) {
        ChoixNbPlats_Poisson_Plats=0;
      }
      if (ChoixNbPlats_Poisson_Plats == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Poisson_Plats == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Poisson_Plats == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Poisson_Plats == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Poisson_Plats == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Poisson_Plats == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Poisson_Plats == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Poisson_Plats == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Poisson_Plats == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Poisson_Plats == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Poisson_Plats >= 10) {
          ChoixNbPlats_Poisson_Plats=9;
        }
          // Confirming here also clears the validate latch, so the tab sections do not open a
          // chooser again on the next frame.
          if (BTD == 1){
          MenuChoixNbPlats=0;
          BoutonValidation=0;
          Nb_Assiettes_Poisson_Plats = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
//---------------------
//--Desserts-------------

  
  if ( MenuChoixNbPlats == 7 ) { //Choix nombre de Mousse_au_Chocolat
    // Code 7 (tab 3, item 1), 2 each in the totals.
    image(ChoixPlats,89,187);
    Plats= 1; //Permet de garder un plat Mousse_au_Chocolat.
    Onglet=3; //Permet de garder un onglet Desserts.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Mousse_au_Chocolat = ChoixNbPlats_Mousse_au_Chocolat + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Mousse_au_Chocolat = ChoixNbPlats_Mousse_au_Chocolat - 1;
      delay(100);
    }
      if (ChoixNbPlats_Mousse_au_Chocolat <= -1 ) {
        ChoixNbPlats_Mousse_au_Chocolat=0;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Mousse_au_Chocolat == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Mousse_au_Chocolat >= 10) {
          ChoixNbPlats_Mousse_au_Chocolat=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Mousse_au_Chocolat = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
    // Code 8 (tab 3, item 2), 1 each; the price formula adds this count without a multiplier.
    if ( MenuChoixNbPlats == 8 ) { //Choix nombre de Glace
    image(ChoixPlats,89,187);
    Plats= 2; //Permet de garder un plat Glace.
    Onglet=3; //Permet de garder un onglet Desserts.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Glace = ChoixNbPlats_Glace + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Glace = ChoixNbPlats_Glace - 1;
      delay(100);
    }
      if (ChoixNbPlats_Glace <= -1 ) {
        ChoixNbPlats_Glace=0;
      }
      if (ChoixNbPlats_Glace == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Glace == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Glace == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Glace == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Glace == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Glace == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Glace == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Glace == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Glace == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Glace == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Glace >= 10) {
          ChoixNbPlats_Glace=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Glace = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
  
  // Code 9 (tab 3, item 3), 2 each in the totals.
  if ( MenuChoixNbPlats == 9 ) { //Choix nombre de Crepe
    image(ChoixPlats,89,187);
    Plats= 3; //Permet de garder un plat Crepe.
    Onglet=3; //Permet de garder un onglet Desserts.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Crepe = ChoixNbPlats_Crepe + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Crepe = ChoixNbPlats_Crepe - 1;
      delay(100);
    }
      if (ChoixNbPlats_Crepe <= -1 ) {
        ChoixNbPlats_Crepe=0;
      }
      if (ChoixNbPlats_Crepe == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Crepe == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Crepe == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Crepe == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Crepe == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Crepe == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Crepe == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Crepe == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Crepe == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Crepe == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Crepe >= 10) {
          ChoixNbPlats_Crepe=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Crepe = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
//---------------------
//--Boissons-------------

  
  if ( MenuChoixNbPlats == 10 ) { //Choix nombre de Coca_Cola
    // Code 10 (tab 4, item 1), 1 each in the totals.
    image(ChoixPlats,89,187);
    Plats= 1; //Permet de garder un plat Coca_Cola.
    Onglet=4; //Permet de garder un onglet Boissons.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Coca_Cola = ChoixNbPlats_Coca_Cola + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Coca_Cola = ChoixNbPlats_Coca_Cola - 1;
      delay(100);
    }
      if (ChoixNbPlats_Coca_Cola <= -1 ) {
        ChoixNbPlats_Coca_Cola=0;
      }
      if (ChoixNbPlats_Coca_Cola == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Coca_Cola == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Coca_Cola == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Coca_Cola == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Coca_Cola == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Coca_Cola == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Coca_Cola == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Coca_Cola == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Coca_Cola == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Coca_Cola == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Coca_Cola >= 10) {
          ChoixNbPlats_Coca_Cola=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Coca_Cola = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
    // Code 11 (tab 4, item 2), 1 each in the totals.
    if ( MenuChoixNbPlats == 11 ) { //Choix nombre de Café
    image(ChoixPlats,89,187);
    Plats= 2; //Permet de garder un plat Cafe.
    Onglet=4; //Permet de garder un onglet Boissons.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_Cafe = ChoixNbPlats_Cafe + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_Cafe = ChoixNbPlats_Cafe - 1;
      delay(100);
    }
      if (ChoixNbPlats_Cafe <= -1 ) {
        ChoixNbPlats_Cafe=0;
      }
      if (ChoixNbPlats_Cafe == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_Cafe == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_Cafe == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_Cafe == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_Cafe == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_Cafe == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_Cafe == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_Cafe == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_Cafe == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_Cafe == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_Cafe >= 10) {
          ChoixNbPlats_Cafe=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_Cafe = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
  
  // Code 12 (tab 4, item 3), 1 each in the totals.
  if ( MenuChoixNbPlats == 12 ) { //Choix nombre de Thé
    image(ChoixPlats,89,187);
    Plats= 3; //Permet de garder un plat The.
    Onglet=4; //Permet de garder un onglet Boissons.
    image(NB_0,281,236); //Permet d'afficher le nombre 0 par défaut
    BoutonValidation=0;
    if (BTH == 1){
      ChoixNbPlats_The = ChoixNbPlats_The + 1;
      delay(100);
    }
    if (BTB == 1){
      ChoixNbPlats_The = ChoixNbPlats_The - 1;
      delay(100);
    }
      if (ChoixNbPlats_The <= -1 ) {
        ChoixNbPlats_The=0;
      }
      if (ChoixNbPlats_The == 0) {
        image(NB_0,281,236);
        Nb_Assiettes=0;
      }
      if (ChoixNbPlats_The == 1) {
        image(NB_1,281,236);
        Nb_Assiettes=1;
      }
      if (ChoixNbPlats_The == 2) {
        image(NB_2,281,236);
        Nb_Assiettes=2;
      }
      if (ChoixNbPlats_The == 3) {
        image(NB_3,281,236);
        Nb_Assiettes=3;
      }
      if (ChoixNbPlats_The == 4) {
        image(NB_4,281,236);
        Nb_Assiettes=4;
      }
      if (ChoixNbPlats_The == 5) {
        image(NB_5,281,236);
        Nb_Assiettes=5;
      }
      if (ChoixNbPlats_The == 6) {
        image(NB_6,281,236);
        Nb_Assiettes=6;
      }
      if (ChoixNbPlats_The == 7) {
        image(NB_7,281,236);
        Nb_Assiettes=7;
      }
      if (ChoixNbPlats_The == 8) {
        image(NB_8,281,236);
        Nb_Assiettes=8;
      }
      if (ChoixNbPlats_The == 9) {
        image(NB_9,281,236);
        Nb_Assiettes=9;
      }
        if (ChoixNbPlats_The >= 10) {
          ChoixNbPlats_The=9;
        }
          if (BTD == 1){
          MenuChoixNbPlats=0;
          Nb_Assiettes_The = Nb_Assiettes; //ATTRIBUTION DE Nb_Assiettes A LA VARIABLE SELECTIONNÉE.
        }
    }
    
//---------------------
//--Validation---------

  if (MenuChoixNbPlats == 13) {
    
    
    // Receipt page, painted over everything drawn earlier in the frame, so the menu pages painted
    // above never show. Each line gives the item, its count and unit price, with the subtotal at
    // x=320; for example a stored count of 2 for the first item prints "Salades (2 X 3€)" and
    // "6€".
    background(Validation_Finale);
    
    //Permet d'afficher les noms des différent composants, et la quantité vendu.
    textFont(Police_Validation_Finale , 15);    //Choix de la police de caractère
    // The unit prices written into these labels repeat the multipliers in the Prix_Totale formula,
    // so both must change together to keep the receipt and total in step.
    text( "Salades" + " (" + Nb_Assiettes_Salades + " X 3€" + ")", 35, 70);
    text(( Nb_Assiettes_Salades * 3 ) + "€", 320, 70);
    
    text( "Pizza" + " (" + Nb_Assiettes_Pizza + " X 5€" + ")", 35, 85);
    text(( Nb_Assiettes_Pizza * 5 ) + "€", 320, 85);
    
    text( "Poisson Entrée" + " (" + Nb_Assiettes_Poisson_Entree + " X 6€" + ")", 35, 100);
    text(( Nb_Assiettes_Poisson_Entree * 6 ) + "€", 320, 100);
    
    text( "Pâtes" + " (" + Nb_Assiettes_Pates + " X 8€" + ")", 35, 115);
    text(( Nb_Assiettes_Pates * 8 ) + "€", 320, 115);
    
    text( "Frites" + " (" + Nb_Assiettes_Frites + " X 5€" + ")", 35, 130);
    text(( Nb_Assiettes_Frites * 5 ) + "€", 320, 130);
    
    text( "Poissons Plats" + " (" + Nb_Assiettes_Poisson_Plats + " X 12€" + ")", 35, 145);
    text(( Nb_Assiettes_Poisson_Plats * 12 ) + "€", 320, 145);
    
    text( "Mousse au chocolat" + " (" + Nb_Assiettes_Mousse_au_Chocolat + " X 2€" + ")", 35, 160);
    text(( Nb_Assiettes_Mousse_au_Chocolat * 2 ) + "€", 320, 160);
    
    // For 1-euro items the count itself is printed as the subtotal, in the same way Prix_Totale
    // adds them.
    text( "Glace" + " (" + Nb_Assiettes_Glace + " X 1€" + ")", 35, 175);
    text(( Nb_Assiettes_Glace ) + "€", 320, 175);
    
    text( "Crepe" + " (" + Nb_Assiettes_Crepe + " X 2€" + ")", 35, 190);
    text(( Nb_Assiettes_Crepe * 2 ) + "€", 320, 190);
    
    text( "Coca-Cola" + " (" + Nb_Assiettes_Coca_Cola + " X 1€" + ")", 35, 205);
    text(( Nb_Assiettes_Coca_Cola ) + "€", 320, 205);
    
    text( "Café" + " (" + Nb_Assiettes_Cafe + " X 1€" + ")", 35, 220);
    text(( Nb_Assiettes_Cafe ) + "€", 320, 220);
    
    text( "Thé" + " (" + Nb_Assiettes_The + " X 1€" + ")", 35, 235);
    text(( Nb_Assiettes_The ) + "€", 320, 235);
    
    
    // Larger font for the grand total; both values were computed earlier in this frame from the
    // stored counts.
    textFont(Police_Validation_Finale_Prix_Total , 20);
    text( "TOTAL A REGLER " + "( " + Nb_Assiettes_Totale + ")", 35, 315);
    text( Prix_Totale + "€" , 300, 315);
    
    textFont(Police_Validation_Finale , 15);
    
    //------LIGNE-----//
    text( "------------------------------------------------------", 35, 330);
    //----INFOS STAND----//
    text( "Date : " + day() + "/" + month() + "/" + year() + "  / Heure : " + hour() + ":" + minute() , 90, 345); 
    //------LIGNE-----//
    text( "------------------------------------------------------", 35, 360);
    
    text( "Votre commande est en cours de préparation !", 55, 375);
    text( "Merci de patienter...", 145, 400);
    
    // Font choice carries over between frames, so the default is restored before the next frame's
    // summary or chooser text.
    textFont(Police , 13);
    
    // Makes the end of draw() send BLOQUER: on every frame while the receipt stays open.
    Etat_Du_Programme=1;
    
    // The tab buttons already changed Onglet at the top of this frame; setting it back to 5 keeps
    // the validation tab selected while the receipt is open.
    if ( BTD == 1 ){
      Onglet = 5;
    }
    if ( BTG == 1 ){
      Onglet = 5;
    }
    // keyPressed is Processing's flag for a key being held and key is the last key typed, so only
    // a lowercase e held during a receipt frame sets the reset.
    if ( keyPressed && key == 'e' && MenuChoixNbPlats==13 ){
          Remise_A_Zero=1;
    }
    
  }
  // Applied in the same frame the e key is seen: back to tab 1, item 1, no panel, latch cleared,
  // stored counts, scratch count and both totals zeroed. The chooser counters are left as they
  // are, so their choosers reopen on the last counts chosen.
  if (Remise_A_Zero==1){
        MenuChoixNbPlats=0;
        Onglet=1;
        Plats=1;
        BoutonValidation=0;
          Nb_Assiettes_Salades=0;
          Nb_Assiettes_Pizza=0;
          Nb_Assiettes_Poisson_Entree=0;
          Nb_Assiettes_Pates=0;
          Nb_Assiettes_Frites=0;
          Nb_Assiettes_Poisson_Plats=0;
          Nb_Assiettes_Mousse_au_Chocolat=0;
          Nb_Assiettes_Glace=0;
          Nb_Assiettes_Crepe=0;
          Nb_Assiettes_Coca_Cola=0;
          Nb_Assiettes_Cafe=0;
          Nb_Assiettes_The=0;
          Nb_Assiettes=0;
          Nb_Assiettes_Totale=0;
          Prix_Totale=0;
          // Clearing the flag makes the reset run once; the receipt block that sets it is no
          // longer entered after this, because MenuChoixNbPlats is now 0.
          Remise_A_Zero=0;
      } 
  
  // Written on every frame, not only when the state changes, so the device keeps getting the
  // current lock state.
  if(Etat_Du_Programme==1){
    monPortamoi.write("BLOQUER:");
  }
  if(Etat_Du_Programme==0){
    monPortamoi.write("DEBLOQUER:");
  }        
}

/**
 * Busy wait that replaces PApplet's delay: it spins on millis() until more than pause ms have
 * passed. For example, called at 1000 ms with 200, it returns once millis() reaches 1201. While it
 * spins, draw() does not advance, so no new button line is read and nothing is redrawn.
 */
public void delay(int pause) 
{
   int temps = millis(); 
   while(millis() - temps <= pause); // Attente active
}

/**
 * Reads at most one line per frame, and only when bytes are waiting. readStringUntil returns null
 * while no full line is buffered, which leaves the button states unchanged. Each tag is matched up
 * to the first semicolon after it, so a line such as BTG0;BTD1;BTH0;BTB0;BTV0; sets BTD to 1 and
 * the others to 0. A line missing any of the five tags, such as one cut short when the port
 * opens, is ignored and the button states are kept; parseInt yields 0 for text that is not a number.
 */
public void lecture()
{
  if( monPortamoi.available() > 0) {
    maChaineRecue= monPortamoi.readStringUntil('\n');
    if( maChaineRecue != null ) {
      valeurLueBTG=match(maChaineRecue,"BTG(.*?);");
      valeurLueBTD=match(maChaineRecue,"BTD(.*?);");
      valeurLueBTH=match(maChaineRecue,"BTH(.*?);");
      valeurLueBTB=match(maChaineRecue,"BTB(.*?);");
      valeurLueBTV=match(maChaineRecue,"BTV(.*?);");
      if( valeurLueBTG != null && valeurLueBTD != null && valeurLueBTH != null && valeurLueBTB != null && valeurLueBTV != null ) {
        BTG=PApplet.parseInt(valeurLueBTG[1]);
        BTD=PApplet.parseInt(valeurLueBTD[1]);
        BTH=PApplet.parseInt(valeurLueBTH[1]);
        BTB=PApplet.parseInt(valeurLueBTB[1]);
        BTV=PApplet.parseInt(valeurLueBTV[1]);
      }
    }
  }
}

/**
 * Starts the sketch by class name through PApplet.main, with any command-line arguments placed
 * after the name by concat.
 */
public static void main(String[] passedArgs) {
  String[] appletArgs = {"Menu_Choix_Nombre_de_Plat_V12"};
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}
}

/*
 * Six parameter rows a, b, c, k, m and n, of which only a is editable; b through n start
 * unchecked, non-editable and disabled. Every key release in row a sends its interval to the other
 * five rows, which copy its width, and then to the MainPanel passed to the public constructor. A
 * painted header sits above the rows and a painted list of constants below them, all inside a
 * content panel placed at the top. The getters return each row's lower value, and only a's upper
 * value.
 */
package pribevex.ui.params;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

public class ParamPanel extends Panel {
    Panel content;
    ParamInput paramA, paramB, paramC, paramK, paramM, paramN;

    /**
     * Still false when the private constructor passes it, since field initialisers run before the
     * constructor body.
     */
    boolean ready=false;
    
    public ParamPanel(pribevex.core.MainPanel main) {
    	
    	this();
    	// Registered after the five sibling rows, so main hears each change last.
    	paramA.addListener(main);

    }
    
    private ParamPanel(){
    	
    	paramA = new ParamInput('a',-1,1,true);
    	paramB = new ParamInput(this,'b',ready);
    	paramC = new ParamInput(this,'c',ready);
    	paramK = new ParamInput(this,'k',ready);
    	paramM = new ParamInput(this,'m',ready);
    	paramN = new ParamInput(this,'n',ready);    	
    	
        content= new Panel(new BorderLayout());
        setLayout(new BorderLayout());
        buildGrid();
        buildConstants();
        buildHeader();
        add(content, "North");
        
        paramA.addListener(paramB);
        paramA.addListener(paramC);
        paramA.addListener(paramK);        
        paramA.addListener(paramM);
        paramA.addListener(paramN);
    }

    private void buildHeader() {

       Panel header=new Panel() {
           public Dimension getPreferredSize() {
             return new Dimension(0,30);
           }
           public void paint(Graphics g) {      
             g.setColor(Color.black);
             g.drawString("Parâmetros",12,15);
             g.drawString("Intervalos",110,15);
       }};
       content.add(header,"North");
    }

    private void buildConstants() {

       Panel constants=new Panel() {
           public Dimension getPreferredSize() {
             return new Dimension(0,100);
           }
           // Text only; these lines hold no values that the getters read.
           public void paint(Graphics g) {                          
             g.setColor(Color.black);
             g.drawString("Constantes",12,25);
             g.drawString("D = pi / 180",12,55);
             g.drawString("E = 2.7183",12,75);
             g.drawString("P = 3.1415",12,95);
           }};
        
       content.add(constants,"South");
    }

    private void buildGrid() {

       // The layout given here is replaced at once by a single column of six rows; the preferred
       // height of 180 gives each row just under 30 pixels, and width 0 lets the BorderLayout
       // centre stretch the grid.
       Container grid= new Panel(new GridLayout()) {
           public Dimension getPreferredSize() {
             return new Dimension(0,180);
       }};
       grid.setLayout(new GridLayout(0,1,2,1));
       grid.add(paramA);
       grid.add(paramB);
       grid.add(paramC);
       grid.add(paramK);
       grid.add(paramM);
       grid.add(paramN);
       content.add(grid);
    }
    
    /**
     * Each of these returns ParamInput.isInactive, which follows the row's checkbox state.
     */
    public boolean isParamAInactive() {
      return paramA.isInactive();
    }
    
    public boolean isParamBInactive() {
      return paramB.isInactive();
    }

    public boolean isParamCInactive() {
      return paramC.isInactive();
    }

    public boolean isParamKInactive() {
      return paramK.isInactive();
    }

    public boolean isParamMInactive() {
      return paramM.isInactive();
    }

    public boolean isParamNInactive() {
      return paramN.isInactive();
    }

    public double getParamA() {
      return paramA.getLowerValue();
    }

    public double getParamAUpper() {
      return paramA.getUpperValue();
    }
    

    public double getParamB() {
      return paramB.getLowerValue();
    }

    public double getParamC() {
      return paramC.getLowerValue();
    }

    public double getParamK() {
      return paramK.getLowerValue();
    }

    public double getParamM() {
      return paramM.getLowerValue();
    }

    public double getParamN() {
      return paramN.getLowerValue();
    }    
    
    public Dimension getPreferredSize() {
      return new Dimension(200,320);
    }

    public Insets getInsets() {
      return new Insets(2,3,0,3);
    }

}

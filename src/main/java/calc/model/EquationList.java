/*
 * Holds the plotted items and a separate list of registered names. Most items get an index from
 * the position of a name they match or from a running counter. addExpression normalises text with
 * NumberFormatter, skips duplicates, picks the item type from the text and records the command in
 * the session unless undoAll is restoring. Most changes that affect the list of formulas push a
 * fresh name array to every listener. Items are then updated, evaluated, hit-tested or hidden by
 * the canvas and menus.
 */
package calc.model;

import app.util.NumberFormatter;
import pribevex.core.MainPanel;
import pribevex.view.FunctionListListener;
import calc.app.items.ArrayItem;
import calc.app.items.CheckItem;
import calc.app.items.FormulaItem;
import calc.app.items.Item;
import calc.app.items.LabelItem;
import calc.app.items.NumericItem;
import help.topics.ExprValidator;

import java.awt.Color;
import java.awt.Polygon;
import java.util.StringTokenizer;
import java.util.Vector;

public class EquationList {
	
	private Vector items;  
	private Vector names;
	Vector listeners;
	private MainPanel app;
	/**
	 * Counter for indices of names not already registered; reset only by clear.
	 */
	private int nextIndex;
	/**
	 * Running offset used by nextName; it keeps growing and is wrapped on each call.
	 */
	private int rotation;
	public int[] flags;
	/** Animações paradas pelo menu Animação; current é a última animação criada. */
	public boolean paused;
	public NumericItem current;
	/**
	 * True only while undoAll re-adds hidden graphs, so they are not recorded in the session
	 * again.
	 */
	private boolean restoring;

	public EquationList(MainPanel app) {
		this.app = app;
		items = new Vector();
		names = new Vector();
		listeners = new Vector();
	}

	/**
	 * A name already registered reuses its position as index, so a graph re-added after being
	 * hidden keeps the index it had.
	 */
	public void addExpression(String text)throws Exception {
		String modifiers ="";
		text = NumberFormatter.format(text);
		if(containsItem(text))return;
			// The name is registered before the item is built, so it stays in names even when
			// building fails below.
			int index = nameIndex(text);
		if(index<0){
				index = nextIndex++;
				names.addElement(text);
		}
		
		Item item = null;
		try {
		// Text from the quote on is kept apart; the part before the quote is the expression, and
		// the tail, starting one character before the quote, goes to FormulaItem as modifiers.
		int quotPos = text.indexOf('"');		
				if(quotPos>-1) {
					modifiers = text.substring(quotPos-1);
					text = text.substring(0,quotPos);
				}
				// A leading '[' makes an array item. Otherwise, text containing one of the tokens
				// a, b, c, k, m or n makes a NumericItem, which also becomes current. For example,
				// "y=a*x" splits into "y", "=", "a", "*" and "x"; "a" matches, so it is numeric.
				// Anything else becomes a formula.
				if(text.charAt(0)=='[')
			        item = new ArrayItem(app, text, index);
			else if(findVariable(text)<0) 
						item = new FormulaItem(app, text, index, modifiers) ;			
					else
					item  = current = new NumericItem(app, text, index);
		
			
		}catch(RuntimeException ex) {
			app.showStatus(ex.getMessage());
			return;
		}
		app.showStatus("");
		items.addElement(item);
		notifyListeners();
		if(!restoring) app.session.addCommand(0, text);
	}

	
	public java.awt.Color colorAt(int i){
		return ((Item)items.elementAt(i)).getColor();
	}
	/**
	 * Returns the item's own index field, not its position in the list; -1 if no text matches.
	 */
	public int indexOfItem(String text) {
			for(int i = 0;i<items.size();i++) {
				String current = items.elementAt(i).toString();
				current=NumberFormatter.format(current);
				text=NumberFormatter.format(text);
				if(current.equals(text)) {
					return ((Item)items.elementAt(i)).index;
			}
		}
		return -1;
	}
	
	private boolean containsItem(String text) {
		for( int k = 0;k<items.size();k++) {
			String item = itemText(k);
			if(item!=null) {
		   if(item.equals(text)) return true;
			}
		} return false;
	}
	
	private int nameIndex(String name) {
		for( int k = 0;k<names.size();k++) {
			String item = (String)names.elementAt(k);
			if(item.equals(name)) return k;
			}
		 return -1;
	}
	
	/**
	 * Items that are not NumericItem fail the cast and are skipped.
	 */
	public String getItemValue(String name){
			for( int i = 0;i<items.size();i++) {
			try{
			NumericItem item = (NumericItem)items.elementAt(i);
					if(item.toString().equals(name))
						return item.getValueText();
			}catch(RuntimeException ex) {continue;}
		}
		return null;
	}	
	
	/**
	 * The name is registered only once, but each call adds a new LabelItem with a fresh index.
	 */
	public void addVariable(String name) {
		if(!(names.indexOf(name)>-1))
		names.addElement(name);
		try{
		items.addElement(new LabelItem(app, name,nextIndex++));
		}catch(Exception ex){}
   }
	
	public void addItem(Item item) {
		items.addElement(item);
	}
	public void removeRegions() {
		for(int i = 0;i<items.size();i++) {
			Item item = (Item)items.elementAt(i);
			if(item instanceof CheckItem) {
				items.removeElement(item);
				// Steps back so the item that moved into slot i is checked too.
				i--;
			}
		}
	}

	public void setRegionsState(boolean state) {
		for(int j =0;j<items.size();j++) {
			if(items.elementAt(j) instanceof CheckItem)
				((CheckItem)items.elementAt(j)).setState(state);
		}
	}
	
	/**
	 * Example with three names: rotation going from 0 to -1 gives abs(3-1)%3 = 2, the last name.
	 * With no names the modulo by zero throws and the result is "".
	 */
	public String nextName(int step) {
		int size = names.size();
		int pos;
		try{
		rotation += step;
		pos = Math.abs(size+rotation)%size;
		}catch(RuntimeException ex) {return "";}
	    return (String)names.elementAt(pos);
	}

	public String itemText(int i){
		String stringLine = null;
		try{
			stringLine = ((Item)items.elementAt(i)).toString();
		}catch(RuntimeException ex){return null;}
		return NumberFormatter.format(stringLine);
	}
	
	public Vector getItems() {return items;}
	
	public String[] getNames()
	{
		String[] str = new String[names.size()];
		for(int i =0 ;i<names.size();i++) {
		str[i]=(String)names.elementAt(i);
		}
		return str;
	} 
	
	public String[] getFormulaNames(){
		Vector names = new Vector();
		for(int i=0;i<items.size();i++) {
			Item item = (Item)items.elementAt(i);
			if(item instanceof NumericItem | item instanceof FormulaItem | item instanceof ArrayItem)
				names.addElement(item.toString());
		}
		String[] str = new String[names.size()];
		for(int i =0 ;i<str.length;i++) {
		str[i]=(String)names.elementAt(i);
		}
		return str;		
	}
		
	public void clear(){
		items.removeAllElements();
		names.removeAllElements();
		nextIndex = 0;
		notifyListeners();
	}
	
	public void clearItems(){
			items.removeAllElements();
			notifyListeners();
	}

	public void removeLast(){
		if(items.size()>0)
			items.removeElement(items.lastElement());
		notifyListeners();
	}
	
	public void removeItem(String name) {
		for(int i = 0;i<items.size();i++) {
			if(name.equals(NumberFormatter.format(((Item)items.elementAt(i)).toString())))
				items.removeElementAt(i--); // the next item moves into slot i
		}
		notifyListeners();
	}
		
	private boolean updateNumeric(int index, String expression, Color color){
		if(((NumericItem)items.elementAt(index)).update(expression, color))return true;
			return false;
	}
	
	private boolean updateFormula(int index, String expression, Color color){
		FormulaItem formula = (FormulaItem)items.elementAt(index);
		if(formula.update(expression, color))return true;
		else return false;
}	
	
	private boolean updateArray(int arrayItemIndex, String text, Color color){
		if(((ArrayItem)items.elementAt(arrayItemIndex)).update(text, color))
			return true;
		else return false;
}
	
		/**
		 * The item kind is chosen from the new text, so text that does not match the kind stored
		 * at k fails the cast and returns false. Listeners are told only after a successful
		 * update.
		 */
		public boolean updateItem(int k, String text, Color color){
		boolean updated =false;
		try{
		if(ExprValidator.isNumber(text)) 
			updated = updateNumeric(k, text, color);
		else if(text.charAt(0)=='[')
			updated = updateArray(k, text, color);
		else
			updated = updateFormula(k, text, color);
		if(updated)
			notifyListeners();
		}catch(RuntimeException ex){}
			return updated;
}

		public void addListener(FunctionListListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	 * Each listener gets a newly built array, and one that throws does not stop the others.
	 */
	private void notifyListeners(){
		for(int i = 0;i<listeners.size();i++){
			FunctionListListener listener = (FunctionListListener)listeners.elementAt(i);
			try{
			listener.refreshItems(getFormulaNames());
			}catch(RuntimeException ex) {}
		}
	}

	/**
	 * The new name is appended, so it moves to the end and its position, later used as an index,
	 * changes.
	 */
	public void renameItem(String oldStr, String newStr) {
		names.removeElement(oldStr);
		names.addElement(newStr);
	}
	
	/**
	 * Each registered name without an item of exactly that text gets a NumericItem whose index is
	 * the name's position.
	 */
	public void syncNames() {
		for(int k = 0;k<names.size();k++){
			String str = (String)names.elementAt(k);
			boolean hasVal = false;
			for(int i = 0;i<items.size();i++) {
				if(str.equals(((Item)items.elementAt(i)).toString()))
					hasVal = true;
			}
			try{
			if(!hasVal)items.addElement(new NumericItem(app, str, k));
			}catch(Exception ex) {}
		}
	}

	public void setAllValues(double value){
		for(int i = 0;i<items.size();i++) {
			Item item = (Item)items.elementAt(i);
			if(item instanceof NumericItem)
				((NumericItem)item).setValue(value);
		}
	}
	
	/**
	 * Only NumericItems use up entries, in list order: entry 0 disables, any other value enables.
	 * optFlags needs at least as many entries as there are NumericItems.
	 */
	public void applyFlags(int[] optFlags) {
		int j = 0;
		for(int i = 0;i<items.size();i++) {
			Item item = (Item)items.elementAt(i);
			if(item instanceof NumericItem) {
				NumericItem itemNumeric = (NumericItem)item;
				if(optFlags[j++]==0)itemNumeric.disable();
					else itemNumeric.enable();
			}
		}
	}

	public void resetFlags(){applyFlags(new int[] {0,0,0,0,0,0,0,0,0,0});}

	public void setFlags(int[] theFlags) {
		flags = theFlags;
	}
	 
	 public void evaluateItem(int index){
	      ((Item)items.elementAt(index)).evaluate();
	}

	/**
	 * An item that throws while recalculating is skipped so the rest still update.
	 */
	public void evaluateAll(){
		for(int i =0;i<items.size();i++) {
			try{
				((Item)items.elementAt(i)).recalculate();
			}catch(RuntimeException ex){continue;}
		}
    }

	private int findVariable(String expression) {
		StringTokenizer tok = new StringTokenizer(expression,"()=+*/-^ ", true);
		while(tok.hasMoreTokens()){
			String token = tok.nextToken();
			if(token.equals("a")||
				token.equals("b")||
				token.equals("c")||
				token.equals("k")||
				token.equals("m")||
				token.equals("n")) return 1;
		}
		return -1;
	}
	
	/**
	 * Returns the list position of the first item with a vertex near the point. Items whose
	 * polygon cannot be read are skipped.
	 */
	public int hitTest(int x, int y) {
		Polygon polygon = null;
		for(int i = 0;i<items.size();i++) {
			try{
				Item item = (Item)items.elementAt(i);
				polygon = item.getPolygon();
				if(polygonHit(polygon, x, y))
				return i;
			}catch(Exception ex){}
		}return -1;
	}
	
	/**
	* @return whether any vertex of the polygon lies within
	* 5 pixels of the given point.
	*/
	private boolean polygonHit(Polygon p, int x, int y)
	{
		for(int i = 0;i<p.npoints;i++)
		{
			// Both axes must be within the window. For example, a vertex at (12, 20) hits a click
			// at (10, 20).
			if(p.xpoints[i]<x+5&&p.xpoints[i]>x-5&&p.ypoints[i]<y+5&&p.ypoints[i]>y-5)
				return true;
		}
		return false;
	}

 
	/**
	 * Desenha de novo cada nome registrado que não tem item, isto é, os gráficos ocultos, sem
	 * gravá-los outra vez na sessão.
	 */
	public void undoAll() {
		String[] all = getNames();
		restoring = true;
		for(int k = 0;k<all.length;k++) {
			int quotPos = all[k].indexOf('"');
			// The text before any quote is normalised so it can be compared with item texts, which
			// carry no modifiers.
			String plain = NumberFormatter.format(quotPos>-1 ? all[k].substring(0, quotPos) : all[k]);
			try {
				if(!containsItem(plain)) addExpression(all[k]);
			}catch(Exception ex) {}
		}
		restoring = false;
	}

	/**
	 * Desenha uma primitiva da expressão: a sua integral a partir de x = 0.
	 */
	public void plotFunction(String expression) {
		try {
			FormulaItem item = new FormulaItem(app, expression, nextIndex++, "");
			item.antiderivative = true;
			items.addElement(item);
			notifyListeners();
			app.getCanvas().repaint();
		}catch(RuntimeException ex) {
			app.showStatus(ex.getMessage());
		}
	}

	public void pauseAll() {
		paused = true;
	}

	/**
	 * A null animation leaves current as it was.
	 */
	public void resume(NumericItem animation) {
		if(animation != null) current = animation;
		paused = false;
	}
}

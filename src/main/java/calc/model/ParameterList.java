/*
 * Keeps ParameterItems in the order added and finds them by matching each item's toString against
 * a name. Each item's index comes from the equation list, and lookups leave current pointing at
 * the item they last examined.
 */
package calc.model;

import pribevex.core.MainPanel;
import calc.app.items.ParameterItem;

import java.util.Vector;

public class ParameterList
{
		private Vector params;
		private MainPanel app;
		private ParameterItem current;
		
		public ParameterList(MainPanel app) {
			this.app = app;
			params = new Vector();
		}
		
		public Vector getParams(){return params;}
		
	public void clearParams(){params.removeAllElements();}
	
	/**
	 * The name is ignored and the last item is removed. On an empty list the exception is
	 * swallowed.
	 */
	public void removeLastParam(String name) {
		try{
		params.removeElementAt(params.size()-1);
		}catch(RuntimeException ex){}
	}
	
	/**
	 * The index is -1 when no equation item has this text.
	 */
	public void addParam(String name, double val)
	{
		int index = app.equations.indexOfItem(name);
        try{
            params.addElement(new ParameterItem(app, name, index, val));
        }catch(Exception ex) {System.out.println("cor inconsistente");ex.printStackTrace();}
	}
	
	/**
	 * With duplicate names, the last match wins, and it becomes current.
	 */
	public boolean setParamValue(String text, double val)
	{
			int found = -1;
			for(int i= 0;i<params.size();i++){
				if((params.elementAt(i)).toString().equals(text))
					found =i;
			}
			if(found>-1)
				{
					current = (ParameterItem)params.elementAt(found);
					current.setValue(val);
				return true;
			}
		return false;
	}
	
	/**
	 * On a match, current is that item; with no match, current is left at the last item scanned.
	 */
	public String getParamExpression(String name)
	{
			for(int i= 0;i<params.size();i++){
				current = (ParameterItem)params.elementAt(i);
				if((current.toString()).equals(name))
			  return (current.expression());
			}
				return "";
	}
	
	public String getParamText(String name)
	{
			for(int i= 0;i<params.size();i++){
				ParameterItem item = (ParameterItem)params.elementAt(i);
				if((item.toString()).equals(name))
			  return (item.text());
			}
				return "";
	}
	
	public String getParamDisplay(String name, double val, boolean autoRound){
		for(int i= 0;i<params.size();i++){
				current = (ParameterItem)params.elementAt(i);
				if((current.toString()).equals(name))
			  return (current.displayText());
			}
				return "";
}

	/**
	 * Every item with this name gets the flag, not just the first.
	 */
	public void setParamFlag(String name, boolean state)
	{
			for(int i= 0;i<params.size();i++){
				current = (ParameterItem)params.elementAt(i);
				if((current.toString()).equals(name))
					current.setFlag(state);
			}
	}
}

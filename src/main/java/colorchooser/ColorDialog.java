package colorchooser;

import colorchooser.event.ChangeEvent;
import colorchooser.event.Observer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Janela de escolha de cor pelos componentes vermelho, verde e azul (0 a 255). Cada ajuste é
 * enviado ao observador por onChange; "Ok" envia onDone e fecha a janela.
 * É uma janela independente, e não um diálogo do observador, porque o editor de funções se
 * esconde enquanto ela está aberta.
 */
public class ColorDialog extends Frame implements AdjustmentListener, ActionListener
{
	Observer observer;
	Scrollbar redBar, greenBar, blueBar;
	Label redValue=new Label("",Label.RIGHT), greenValue=new Label("",Label.RIGHT), blueValue=new Label("",Label.RIGHT);
	Canvas swatch=new Canvas();
	Button okButton=new Button("Ok");

	public ColorDialog(Observer observer,Color color)
	{
		super("Escolha de Cor");
		this.observer=observer;
		redBar=createBar(color.getRed());
		greenBar=createBar(color.getGreen());
		blueBar=createBar(color.getBlue());
		Panel labelPanel=new Panel(new GridLayout(3,1));
		labelPanel.add(new Label("Vermelho"));
		labelPanel.add(new Label("Verde"));
		labelPanel.add(new Label("Azul"));
		Panel barPanel=new Panel(new GridLayout(3,1,0,4));
		barPanel.add(redBar);
		barPanel.add(greenBar);
		barPanel.add(blueBar);
		Panel valuePanel=new Panel(new GridLayout(3,1));
		valuePanel.add(redValue);
		valuePanel.add(greenValue);
		valuePanel.add(blueValue);
		Panel barsPanel=new Panel(new BorderLayout(4,0));
		barsPanel.add("West",labelPanel);
		barsPanel.add(barPanel);
		barsPanel.add("East",valuePanel);
		swatch.setSize(new Dimension(80,80));
		Panel southPanel=new Panel();
		okButton.addActionListener(this);
		southPanel.add(okButton);
		add(barsPanel);
		add("East",swatch);
		add("South",southPanel);
		// Fechar a janela equivale a "Ok": o observador recebe a cor atual.
		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					finish();
				}
			}
		);
		showColor();
		setSize(360,150);
		setLocation(250,150);
		setVisible(true);
	}

	private Scrollbar createBar(int value)
	{
		Scrollbar bar=new Scrollbar(Scrollbar.HORIZONTAL,value,1,0,256);
		bar.addAdjustmentListener(this);
		return bar;
	}

	public Color getColor()
	{
		return new Color(redBar.getValue(),greenBar.getValue(),blueBar.getValue());
	}

	private void showColor()
	{
		redValue.setText(""+redBar.getValue());
		greenValue.setText(""+greenBar.getValue());
		blueValue.setText(""+blueBar.getValue());
		swatch.setBackground(getColor());
		swatch.repaint();
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		showColor();
		observer.onChange(new ChangeEvent(this,getColor()));
	}

	public void actionPerformed(ActionEvent e)
	{
		finish();
	}

	private void finish()
	{
		setVisible(false);
		dispose();
		observer.onDone(new ChangeEvent(this,getColor()));
	}
}

/*
 * Builds one of two windows from the mode it is given: mode 0 shows a field for each item of the
 * session's loaded answer key and submits the typed texts, while any other mode collects typed,
 * validated expected answers plus comments. Both paths end by appending commands to the shared
 * GraphSession and hiding the window. Create-mode state is held in codes, answers and itemList,
 * which stay aligned by index. Answer-mode state is held in items and fields, also aligned by
 * index.
 */
package exercise;

import answer.Response;

import app.session.GraphSession;

import pribevex.core.MainPanel;
import pribevex.view.PopupFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Janela de exercício. Modo 1 (professor): itens de resposta objetiva com o gabarito, e os
 * comentários; "Criar Exercício" grava na sessão os comandos 600, 601-604 e 605. Modo 0 (aluno):
 * um campo por item do gabarito carregado (GraphSession.response) e a área de comentários;
 * "Enviar Resposta" grava as respostas (601-605) e as envia para avaliação.
 */
public class ExerciseDialog extends PopupFrame implements ActionListener {
	/**
	 * Shown in the info area when "Como Responder" is chosen, replacing the teacher's comments
	 * there.
	 */
	static final String HELP = "Preencha cada campo com a sua resposta: N\u00famero (ex.: 2.5 ou 1/3), "
		+ "Express\u00e3o Matem\u00e1tica em x (ex.: 2*x+1), Par Ordenado (ex.: (1, 2)) ou Intervalo "
		+ "Num\u00e9rico (ex.: [0, 1[ ou (0, 1]).\nEscreva coment\u00e1rios e justificativas na \u00e1rea "
		+ "de texto abaixo e clique no bot\u00e3o \"Enviar Resposta\".";

	MainPanel frame;
	GraphSession session;
	// modo 1: os itens criados, em códigos (Integer) e respostas esperadas (String)
	Choice typeChoice = new Choice();
	TextField answerField = new TextField(20);
	List itemList = new List(5);
	/**
	 * addItem appends to codes, answers and itemList together, and removeItem deletes the same
	 * index from all three, so a selected row always matches its code and answer.
	 */
	Vector codes = new Vector();
	Vector answers = new Vector();
	// modo 0: os itens do gabarito e um campo para cada um
	Vector items = new Vector();
	TextField[] fields = new TextField[0];
	TextArea infoArea = new TextArea("", 5, 50, TextArea.SCROLLBARS_VERTICAL_ONLY);
	TextArea commentArea = new TextArea(5, 50);

	public ExerciseDialog(MainPanel frame, int mode) {
		super(mode == 0 ? "Responder Exerc\u00edcio" : "Criar Exerc\u00edcio");
		this.frame = frame;
		this.session = frame.session;
		setLayout(new BorderLayout());
		if (mode == 0)
			buildAnswer();
		else
			buildCreate();
		pack();
		setLocation(200, 100);
		toggleVisible();
	}

	private void buildCreate() {
		for (int i = 0; i < Response.TYPES.length; ++i)
			typeChoice.add(Response.TYPES[i]);
		answerField.addActionListener(this);
		Panel entry = new Panel(new FlowLayout(FlowLayout.LEFT));
		entry.add(new Label("Tipo:"));
		entry.add(typeChoice);
		entry.add(new Label("Resposta:"));
		entry.add(answerField);
		entry.add(button("Adicionar Item"));
		entry.add(button("Remover Item"));
		Panel north = new Panel(new BorderLayout());
		north.add(entry, BorderLayout.NORTH);
		north.add(itemList, BorderLayout.CENTER);
		add(north, BorderLayout.NORTH);
		add(labelled("Coment\u00e1rios:", commentArea), BorderLayout.CENTER);
		add(button("Criar Exerc\u00edcio"), BorderLayout.SOUTH);
	}

	private void buildAnswer() {
		// Without a loaded answer key, items stays empty, so no fields are built and a notice
		// label is shown instead.
		if (session.response != null)
			items = session.response.getItems();
		MenuBar bar = new MenuBar();
		bar.add(menu("Ajuda", "Como Responder"));
		bar.add(menu("Coment\u00e1rios", "Coment\u00e1rios do Professor"));
		setMenuBar(bar);
		infoArea.setEditable(false);
		showComments();
		add(infoArea, BorderLayout.NORTH);
		Panel fieldPanel = new Panel(new GridLayout(0, 2));
		fields = new TextField[items.size()];
		for (int i = 0; i < fields.length; ++i) {
			int code = ((Response.Item) items.elementAt(i)).getCode();
			// Codes from 601 upward index Response.TYPES, so code 603 reads TYPES[2]; addItem
			// applies the reverse offset when it turns a choice index into a code.
			fieldPanel.add(new Label((i + 1) + ". " + Response.TYPES[code - 601] + ":"));
			fieldPanel.add(fields[i] = new TextField(25));
		}
		if (fields.length == 0)
			fieldPanel.add(new Label("Este exerc\u00edcio n\u00e3o tem campos a preencher."));
		add(fieldPanel, BorderLayout.CENTER);
		Panel south = new Panel(new BorderLayout());
		south.add(labelled("Seus coment\u00e1rios e justificativas:", commentArea), BorderLayout.CENTER);
		south.add(button("Enviar Resposta"), BorderLayout.SOUTH);
		add(south, BorderLayout.SOUTH);
	}

	private Button button(String label) {
		Button b = new Button(label);
		b.addActionListener(this);
		return b;
	}

	private Menu menu(String label, String itemLabel) {
		Menu m = new Menu(label);
		MenuItem item = new MenuItem(itemLabel);
		item.addActionListener(this);
		m.add(item);
		return m;
	}

	private Panel labelled(String label, Component c) {
		Panel p = new Panel(new BorderLayout());
		p.add(new Label(label), BorderLayout.NORTH);
		p.add(c, BorderLayout.CENTER);
		return p;
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// Pressing Enter in the answer field adds an item just as the button does. The other
		// branches match the exact button or menu labels created in this class.
		if (e.getSource() == answerField || cmd.equals("Adicionar Item"))
			addItem();
		else if (cmd.equals("Remover Item"))
			removeItem();
		else if (cmd.equals("Criar Exerc\u00edcio"))
			create();
		else if (cmd.equals("Enviar Resposta"))
			send();
		else if (cmd.equals("Como Responder"))
			infoArea.setText(HELP);
		else if (cmd.equals("Coment\u00e1rios do Professor"))
			showComments();
	}

	/** A resposta esperada só entra se for válida para o tipo escolhido. */
	void addItem() {
		// Choice index 0 gives code 601, and index 2 gives 603.
		int code = 601 + typeChoice.getSelectedIndex();
		String text = answerField.getText().trim();
		// A throwaway item built for the chosen code checks the text, with "0, " prefixed to match
		// the "index, answer" argument form that create writes.
		if (!Response.newItem(frame, code, 0).decodificaResposta("0, " + text)) {
			frame.setStatus("Resposta inv\u00e1lida para o tipo " + typeChoice.getSelectedItem() + ": " + text);
			return;
		}
		codes.addElement(Integer.valueOf(code));
		answers.addElement(text);
		itemList.add(typeChoice.getSelectedItem() + ": " + text);
		answerField.setText("");
		frame.setStatus("");
	}

	void removeItem() {
		// With no row selected, getSelectedIndex returns -1 and nothing is removed.
		int i = itemList.getSelectedIndex();
		if (i < 0)
			return;
		itemList.remove(i);
		codes.removeElementAt(i);
		answers.removeElementAt(i);
	}

	void create() {
		// Commands are written in order: 600 with the item count, then each item's code with
		// "index, answer" (for example 603 with "0, (1, 2)"), then the optional comment.
		session.addCommand(600, String.valueOf(codes.size()));
		for (int i = 0; i < codes.size(); ++i)
			session.addCommand(((Integer) codes.elementAt(i)).intValue(), i + ", " + answers.elementAt(i));
		recordComments();
		frame.setStatus("Exerc\u00edcio criado: grave a sess\u00e3o (Arquivo > Gravar).");
		toggleVisible();
	}

	/** notas leva o texto de cada campo, na ordem dos itens (o que Response.evaluate lê). */
	void send() {
		// Empty fields are still recorded and sent, so positions in notas keep matching the key's
		// items.
		Vector notas = new Vector();
		for (int i = 0; i < fields.length; ++i) {
			String text = fields[i].getText().trim();
			notas.addElement(text);
			session.addCommand(((Response.Item) items.elementAt(i)).getCode(), i + ", " + text);
		}
		recordComments();
		session.submitResponse(notas);
		toggleVisible();
	}

	/**
	 * Grava o comentário (605) na forma que GraphSession.extractMessage lê: "comentario," e cada
	 * linha seguida de " newline".
	 */
	private void recordComments() {
		// Splitting on CR and LF drops blank lines, so "a\n\nb" becomes "comentario, a newline b
		// newline".
		StringTokenizer lines = new StringTokenizer(commentArea.getText(), "\r\n");
		String arg = "comentario,";
		while (lines.hasMoreTokens())
			arg = arg + " " + lines.nextToken() + " newline";
		// If no line was non-blank, arg is only the prefix and no 605 command is written.
		if (!arg.equals("comentario,"))
			session.addCommand(605, arg);
	}

	private void showComments() {
		String message = session.getMessage();
		// A missing message clears the area.
		infoArea.setText(message == null ? "" : message);
	}
}

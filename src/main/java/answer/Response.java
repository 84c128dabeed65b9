package answer;

import app.session.GraphSession;

import exercicio.RespostaNumerica;
import exercicio.RespostaPonto;

import pribevex.core.MainPanel;

import java.util.Vector;

/**
 * O gabarito de um exercício: os itens objetivos lidos dos comandos 601-604 do texto de uma
 * sessão, na ordem de seus índices, e a nota da última avaliação.
 */
public class Response {

	/** Os tipos de resposta objetiva, na ordem dos códigos 601 a 604. */
	public static final String[] TYPES = {"N\u00famero", "Express\u00e3o Matem\u00e1tica",
		"Par Ordenado", "Intervalo Num\u00e9rico"};

	private MainPanel context;
	private Vector items = new Vector();
	private int score;

	/**
	 * Um item com índice diferente do seguinte esperado é ignorado: as respostas de um aluno
	 * gravadas depois do gabarito repetem os índices 0, 1, ... e não viram itens. Cada 600 começa
	 * um novo gabarito: vale o último exercício gravado.
	 */
	public Response(MainPanel context, String text) {
		this.context = context;
		String[] commands = GraphSession.splitCommands(text);
		for (int i = 0; i < commands.length; ++i) {
			int code = GraphSession.getCommandCode(commands[i]);
			if (code == 600)
				items.removeAllElements();
			if (code > 600 && code < 605) {
				Item item = newItem(context, code, -1);
				if (item.decodificaResposta(GraphSession.getCommandArgument(commands[i]))
						&& item.index == items.size())
					items.addElement(item);
			}
		}
	}

	public static Item newItem(MainPanel context, int code, int index) {
		switch (code) {
			case 601: return new RespostaNumerica(context, index);
			case 602: return new AlgebraicResponse(context, index);
			case 603: return new RespostaPonto(context, index);
			default: return new IntervalResponse(context, index);
		}
	}

	public Vector getItems() {
		return items;
	}

	/**
	 * notas traz o texto digitado pelo aluno para cada item, na ordem dos itens; um texto vazio
	 * ou ausente conta como resposta errada. A nota vai de 0 a 100 (0 sem itens).
	 */
	public void evaluate(Vector notas) {
		int right = 0;
		for (int i = 0; i < items.size(); ++i) {
			String answer = i < notas.size() ? (String) notas.elementAt(i) : "";
			if (((Item) items.elementAt(i)).compara(answer))
				right++;
		}
		score = items.size() == 0 ? 0 : Math.round(100f * right / items.size());
	}

	public int getScore() {
		return score;
	}

	/**
	 * Um item objetivo. Sua forma gravada é "índice, resposta".
	 */
	public abstract static class Item {
		protected MainPanel context;
		public int index;
		protected boolean valid;

		protected Item(MainPanel context, int index) {
			this.context = context;
			this.index = index;
		}

		/** O código do comando que grava a resposta (601 a 604). */
		public abstract int getCode();

		/** Lê a resposta; falso se o texto não for uma resposta deste tipo. */
		protected abstract boolean interpreta(String text);

		/** Compara com outra resposta válida do mesmo tipo. */
		protected abstract boolean igual(Item other);

		/**
		 * Lê a forma gravada " índice, resposta"; falso se ela não for válida.
		 */
		public boolean decodificaResposta(String arg) {
			int comma = arg.indexOf(',');
			try {
				index = Integer.parseInt(arg.substring(0, comma).trim());
			} catch (RuntimeException e) {
				return valid = false;
			}
			return valid = interpreta(arg.substring(comma + 1).trim());
		}

		/** Verdadeiro se answer é uma resposta deste tipo igual a esta. */
		public boolean compara(String answer) {
			Item other = newItem(context, getCode(), index);
			return valid && other.interpreta(answer.trim()) && igual(other);
		}
	}
}

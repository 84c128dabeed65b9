package app.session;

import answer.AlgebraicResponse;
import answer.IntervalResponse;
import answer.Response;
import pribevex.core.MainPanel;
import app.integral.IntegralPanel;
import pribevex.core.tool.view.IntegralView;
import pribevex.view.FunctionEditor;
import app.util.ExerciseRecorder;
import app.util.Messages;

import exercicio.RespostaNumerica;
import exercicio.RespostaPonto;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Records commands as transcript lines and replays them. The replaying flag decides which lines
 * are recorded.
 */
public class GraphSession{
	private MainPanel context;
	public Response response;
	
	private Vector commands;
	private GraphCommand lastCommand;
	private String transcript;
	private String quietTranscript;
	public String lastMessage;
	/**
	 * Set by loadResponse and replayCommands. While it is set, addCommand keeps codes 601–699 out
	 * of the transcript.
	 */
	private boolean replaying;
	
	String newlineText;
	
	public GraphSession(MainPanel context){
		this.context = context;
		clearState();
		quietTranscript = "";
		newlineText = "\n";
		lastMessage = Messages.getMessage("sesExercSemCom");
	}
	
	public Vector getCommands(){
		return commands; 
	}
	
	/**
	 * The panel is updated before the transcript is read. The header ends with CRLF, so one blank
	 * line separates it from the commands.
	 */
	public String toDocument(){
		context.getCanvas().updateState();
		String header = buildHeader();
		return header + "\r\n" + transcript;
	}
	
	/**
	 * Retorna o tamanho do transcript para verificar se já houve ou não alguma atualização, sem
	 * materialização de todas as strings, como ocorre em toDocument().
	 */
	public int getTranscriptLength(){
		// The transcript only grows, except when clearState resets it, so a changed length means
		// new commands.
		return transcript.length();
	}
	
	/**
	* Constrói o cabeçalho padrão de arquivos de interações
	*/
	
	public static String buildHeader(){
		String user = "<applet>";
		try{
			user = System.getProperty("user.name");
		}catch(Exception e){
		}
		return "# pribeVex: http://www.site.example\r\n" +
		"# pribeVex: version 2.0.0\r\n" +
		"# user: " + user + "\r\n" +
		"# last modified: " + new Date().toString() + "\r\n";
	}
	
	public void loadResponse(String s){
		replaying = true;
		response = new Response(context, s);
		replaying = false;
	}
	
	/**
	 * Keeps the text after the first ", " and replaces each "newline" marker, plus the character
	 * before it, with newlineText. E.g. "x, a newline b newline" gives "a" + newlineText + " b" +
	 * newlineText, and "x, a newline b" gives "a" + newlineText + " b".
	 */
	private void extractMessage(String arg){
		if(!context.keepLineBreaks){
			newlineText = "";
		}
		String t = arg.substring(arg.indexOf(',')+2);
		int posNewline = t.indexOf("newline");
		int ini = 0;
		this.lastMessage = "";
		while (posNewline != -1){
			this.lastMessage = this.lastMessage + t.substring(ini, posNewline-1) + this.newlineText;
			ini = posNewline + 7;
			posNewline = t.indexOf("newline", ini);
		}
		this.lastMessage = this.lastMessage + t.substring(ini);
	}
	
	//método que retorna lastMessage
	public String getMessage(){
		return lastMessage;
	}
	
	public void onSubmit(Vector notas){
	}   
	
	/**
	 * The answer is evaluated before its score is read and recorded with the document. A null
	 * response or any runtime failure ends the call with nothing recorded, and says so in the
	 * status line.
	 */
	public void submitResponse(Vector notas){
		try{
			onSubmit(notas);
			response.evaluate(notas);
			int score = response.getScore();
			ExerciseRecorder.record(context.getApplet(), toDocument(), score);
		}catch(RuntimeException e){
			e.printStackTrace();
			context.setStatus("Resposta n\u00e3o avaliada (" + e + ")");
		}
	}
	
	/**
	 * Each line has the form "{code, description, argument}" plus CRLF, and codes below 10 get a
	 * leading zero: 3 gives "{03, ...", 203 gives "{203, ...".
	 */
	public void addCommand(int code, String arg){
		commands.addElement(lastCommand = new GraphCommand(code, arg));
		String s = Integer.toString(code);
		if(code < 10){
			s = "{0" + s + ", " +
			lastCommand.getDescription() + ", " +
			lastCommand.getArgument() + "}\r\n";
		}else{
			s = "{" + s + ", " +
			lastCommand.getDescription() + ", " +
			lastCommand.getArgument() + "}\r\n";
		}
		// Both bounds are exclusive, so 600 is always recorded. Live answers 601–699 go to both
		// transcripts; replayed ones go to neither.
		boolean liveAnswer = !replaying & (code>600) & (code<700);
		if (liveAnswer){
			this.quietTranscript = this.quietTranscript + s;
		} 
		if (replaying & (code>600) & (code<700)){
		} else{
			this.transcript = this.transcript + s;
		}
	}
	
	public void clearState(){
			commands = new Vector();
			transcript = "";
			response = null;
	}

	/**
	 * If a step throws, the trace is printed and the later steps are skipped.
	 */
	public void resetSession(){
		try{
			clearState();
			context.getCanvas().clear();
			context.getCanvas().texts.clearAll();
			context.getCanvas().setAxesShown(true);
			context.getCanvas().setGridShown(true);
			context.getCanvas().resetZoom(false);
			context.getMessageField().setText("");
			context.equations.clear();
			context.reset();
			context.actions.exerciseButton.initMenu();
			this.lastMessage = Messages.getMessage("sesExercSemCom");
			this.quietTranscript = "";
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public String formatCommand(GraphCommand c){
		int code = c.getCode();
		String arg = c.getArgument();
		executeCommand(code, arg);
		return c.getDescription()+" "+arg;
	}
	
	/**
	* Método estático que dado uma string de comandos do transcript,
	* separa-os em comandos individuais e os coloca em elementos
	* distintos do vetor resultante 
	*/
	public static String[] splitCommands(String text){
		// State 0 waits for "{", state 1 keeps the trimmed contents, and state 2 waits for "}" and
		// emits "{contents}". Text outside braces, such as "#" header lines, is skipped: "#
		// h\r\n{03, D, f}" yields ["{03, D, f}"].
		Vector c = new Vector();
		String arg = "";
		StringTokenizer tokenizer = new StringTokenizer(text, "{}", true);
		int state = 0;
		while(tokenizer.hasMoreTokens()){
			String token = tokenizer.nextToken().trim();
			if(token != "" && token.length() != 0){
				if(state%3 == 0){
					if(token.charAt(0) == '{'){
						++state;
					}
				}else if(state%3 == 1){
					arg = token;
					++state;
				}else if(state%3 == 2){
					if(token.charAt(token.length()-1) == '}'){
						token = "{" + arg + "}";
						c.addElement(token);
						state = 0;
					}
				}
			}
		}
		String result[] = new String[c.size()];
		for(int i = 0; i < c.size(); ++i){
			result[i] = (String) c.elementAt(i);
		}
		return result;
	}
	
	/**
	* Comando que executa os comandos retirados pelo método splitCommands
	*/
	public void replayCommands(String text){
		String[] lines = splitCommands(text);
		String arg = "";
		replaying = true;
		for(int i = 0; i < lines.length; ++i){
			String s = lines[i];
			if(s.charAt(0) == '{'){
				int code = getCommandCode(s);
				arg = getCommandArgument(s);
				executeCommand(code, arg);
			}
		}
		replaying = false;
	}
	
	/**
	 * E.g. "{03, D, f}" gives " f", with its leading space.
	 */
	public static String getCommandArgument(String s){
		int n = s.indexOf(',', s.indexOf(',') + 1);
		return s.substring(n+1, s.length()-1);
	}
	
	public static int getCommandCode(String s){
		int n = s.indexOf(',');
		return Integer.parseInt(s.substring(1, n));
	}
	
	/**
	 * Unknown codes do nothing. A runtime failure is printed and swallowed, so a replay goes on
	 * with the next command.
	 */
	private void executeCommand(int code, String arg){
		try{
			switch (code){
				case 0: // DESENHO_INDIVIDUAL
					context.actions.graphButton.plot(arg); break;
				case 1: // DESENHO_MULTIPLO
					context.actions.graphButton.onSelect("Desenhar Todos"); break;
				case 2: // ESCONDER_ULTIMO_GRAFICO
					context.actions.graphButton.onSelect("Ocultar \u00daltimo"); break;
				case 3: // DELETAR_GRAFICO_SELECIONADO
					context.actions.graphButton.addExpression(arg); break;
				case 4: // DELETAR_TODOS_GRAFICOS
					context.actions.graphButton.onSelect("Remover Todos"); break;
				case 5: // ESCONDER_TODOS_GRAFICOS
					context.actions.graphButton.onSelect("Ocultar Todos"); break;
				case 6: // EDITAR_FUNCAO
					new FunctionEditor(context, arg); break;
				case 100: // ANIMACAO
					context.actions.animationButton.toggleAnimation(); break;
				case 101: // RASTRO_NA_TELA
					context.actions.animationButton.toggleTrace(); break;
				case 200: // EIXOS
					context.actions.viewButton.toggleAxes(); break;
				case 201: // ESCALA
					context.actions.viewButton.toggleScale(); break;  
				case 202: // GRADE
					context.actions.viewButton.toggleGrid(); break;  
				case 203: // DESLOCAR_ORIGEM
					context.getCanvas().moveOrigin(arg); break;
				case 300: // TRACAR_DERIVADA
					context.actions.calcButton.showResult(arg.trim()); break;
				case 301: // TRACAR_TANGENTE
					new IntegralView(context).apply(arg); break;
				case 302: // CALCULAR_INTEGRAL
					new IntegralPanel(context).restoreState(arg); break;
				case 303: // INT_INDEFINIDA
					context.actions.calcButton.parseFunction(arg); break;
				case 400: // MAIS_ZOOM
					context.getCanvas().zoomIn(); break;
				case 401: // MENOS_ZOOM
					context.getCanvas().zoomOut(); break;
				case 402: // ZOOM_PADRAO
					context.getCanvas().resetZoom(true); break;
				case 500: // INSERE_TEXTO
					context.getCanvas().texts.restore(arg); break;
				case 501: // APAGA_TEXTO
					context.getCanvas().texts.removeRecord(arg); break;
				case 600: // HABILITA_ENVIO_RESPOSTA
					context.actions.exerciseButton.useAnswerMenu(); addCommand(600, arg.trim()); break;
				case 601: // RESPOSTA_NUMERICA
					new RespostaNumerica(context, -1).decodificaResposta(arg); break;
				case 602: // RESPOSTA_ALGEBRICA
					new AlgebraicResponse(context, -1).decodificaResposta(arg); break;
				case 603: // RESPOSTA_PONTO
					new RespostaPonto(context, -1).decodificaResposta(arg); break;
				case 604: // RESPOSTA_INTERVALO
					new IntervalResponse(context, -1).decodificaResposta(arg); break;
				case 605: // INSERIR_COMENTARIO
					extractMessage(arg); break;
				default:
					break;
			}
		}catch(RuntimeException e){
			// We couldn't replay this submission...
			e.printStackTrace();
		}
	}
}

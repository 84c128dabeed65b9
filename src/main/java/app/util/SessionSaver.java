package app.util;

import pribevex.core.MainPanel;
import pribevex.view.ConfirmDialog;

import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Grava e carrega sessões do pribeVex em arquivos
 */
public class SessionSaver{
	MainPanel context;
	FileDialog fileDialog;
	ConfirmDialog dialogs;   
	
	/**
	 * These hold the transcript length and function count from the last save or change check, and
	 * hasChanged compares against them.
	 */
	private int savedTranscriptLength;
	private int savedFunctionCount;
	String selectedPath;
	public void resetCounters(){
		this.savedTranscriptLength = 0;
		this.savedFunctionCount = 0;
	}
	public void setSavedTranscriptLength(int length){
		this.savedTranscriptLength = length;
	}
	public void setSavedFunctionCount(int count){
		this.savedFunctionCount = count;
	}
	
	/**
	 * Asks for a path only the first time or after clearFile. Afterwards it overwrites the last
	 * chosen path, including one chosen for loading.
	 */
	public void saveGraph(){
		if(hasNoFile()){
			saveToFile("gráfico");
		}else{
			writeGraphFile();
		}
	}
	
	public void saveToFile(String type){
		String path = chooseSaveFile(type);
		// ao cancelar o diálogo, o caminho é null e o arquivo da sessão continua o mesmo
		if(path != null){
			selectedPath = path;
			writeGraphFile();
		}
	}
	
	private String chooseSaveFile(String type){
		fileDialog.setMode(FileDialog.SAVE);
		fileDialog.setTitle("Gravar " + type + " do pribeVex");
		fileDialog.setVisible(true); // file dialog
		String directory = fileDialog.getDirectory();
		String file = fileDialog.getFile();
		// A cancelled dialog gives a null file, so the result is null, which the callers test for.
		return file == null ? null : directory+file;
	}
	
	public void saveHtmlPage(){
		//Salva a página html
		fileDialog.setMode(FileDialog.SAVE);
		fileDialog.setTitle("Gravar página HTML do pribeVex");
		fileDialog.setVisible(true); // file dialog
		String directory = fileDialog.getDirectory();
		String file = fileDialog.getFile();
		// a página tem caminho próprio; o arquivo da sessão continua o mesmo
		if(file != null)
			writeHtmlFile(directory+file);	
	}
	
	private void writeHtmlFile(String pagePath){
		// The session document is placed in the applet parameter value.
		String pageText = htmlHeader()+appletTag()+htmlFooter();
		try{
			int length = (pageText != null ? pageText.length() : 0);
			System.out.println("Gravando arquivo HTML '" + pagePath + "': tam=" +length);
			PlatformInfo.writeFile(pagePath, pageText, "Arquivo");
		}catch(Exception e){
			context.setStatus("Erro ao gravar " + e.getMessage());
		}
	}
	
	public String buildGraphData(){
		return (context.session.toDocument());
	}
	
	private void writeGraphFile(){
		String graphData = buildGraphData();
		try{
			int length = (graphData != null ? graphData.length() : 0);
			System.out.println("Gravando arquivo GRF '" + selectedPath + "': tam=" +length);
			PlatformInfo.writeFile(selectedPath, graphData, "Arquivo");
			// Taking the snapshot after a successful write makes hasChanged report false until
			// the session changes again.
			snapshotState();
		}catch(Exception e){
			e.printStackTrace();
			context.setStatus("Erro ao gravar " + e.getMessage());
		}
	}
	
	/**
	* Verifica se houve alguma mudança no estado da sessão atual desde o último registro;
	* se houve, registra o novo estado.
	*/
	public boolean hasChanged(){
		// Taking a new snapshot is a side effect, so a second call returns false until the
		// transcript length or function count changes again.
		boolean changed = (context.session.getTranscriptLength() != this.savedTranscriptLength) || (context.equations.getFormulaNames().length != this.savedFunctionCount);
		if(changed){
			snapshotState();
		}
		return changed;
	}
	
	private void snapshotState(){
		this.savedTranscriptLength = context.session.getTranscriptLength();
		this.savedFunctionCount = context.equations.getFormulaNames().length;
	}
	
	private String chooseLoadFile(String type){
		fileDialog.setMode(FileDialog.LOAD);
		fileDialog.setTitle("Carregar " + type + " do pribeVex");
		fileDialog.setVisible(true); // file dialog
		return fileDialog.getFile() == null ? null : fileDialog.getDirectory() + fileDialog.getFile();
	}
	
	public String loadGraph(){
		// Returns null on cancel and "" if reading fails. Otherwise it returns the file with every
		// line ended by "\n", since readLine strips the original line endings.
		String graphData = "";
		String line = "";
		String path = chooseLoadFile("gráfico");
		// ao cancelar o diálogo, o caminho é null
		if(path != null){  
			selectedPath = path;
			try(FileReader fileReader = new FileReader(selectedPath);
				BufferedReader bufferedReader = new BufferedReader(fileReader)){
				line = bufferedReader.readLine();
				while(line != null) {
					graphData += (line + "\n");
					line = bufferedReader.readLine();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}else{ //não escolheu arquivo ao pressionar "Abrir"
			return null;
		}
		return graphData;
	}
	
	public boolean hasNoFile(){
		// True until a save or load picks a path, and again after clearFile.
		if(selectedPath == null){
			return true;
		}
		return false;
	}	
	
	/**
	 * Exibe a caixa de aviso de "Deseja salvar a sessão atual do pribeVex?".
	 */
	public int askSaveSession(){ 
		dialogs.setMessage("Deseja salvar a sessão atual do pribeVex?");
		dialogs.setDialogTitle("Gravar gráfico do Pribevex");
		dialogs.setVisible(true);
		return dialogs.getAnswer();
	}
	
	public void clearFile(){
		// With the counters zeroed and no path, the next saveGraph asks for a file.
		this.resetCounters();
		this.selectedPath = null;
	}
	
	private String htmlHeader(){
		return
		("<html>\r\n" +
		"<head>\r\n" +
		"<title>\r\n" +
		"pribeVex - Gráficos Interativos na Internet\r\n" +
		"</title>\r\n" +
		"</head>\r\n" +
		"\r\n" +
		"<body>\r\n" +
		"<p align = \"center\">");
	}
	
	private String appletTag(){
		return 
		("<applet\r\n" +
		"code=\"igraf/IGraf.class\"\r\n" +
		"codebase=\".\"\r\n" +
		"archive=\"igraf.jar\"\r\n" +
		"width=858 height=600>\r\n" +
		" <param name=\"MA_PARAM_Proposition\" value=\"\r\n" +
		buildGraphData() +
		"\"></applet>\r\n");
	}
	
	private String htmlFooter(){
		return 
		("</p>\r\n" +
		"<br>&nbsp;<p>\r\n" +
		"<font face=\"Arial, Helvetica, sans-serif\" size=1>&nbsp;Gerado automaticamente pelo\r\n" +
		"<a href=\"http://www.site.example/pribevex\">pribeVex</a><br>\r\n" +
		"&nbsp;Coord. Prof. Dr. <a href=\"http://www.institute.example/~coord\">Fulano Tal</a>\r\n" +
		"</font> <br>&nbsp;<p> \r\n" +
		"<hr noshade size=1>\r\n" +
		"<table border=\"0\" width=\"100%\">\r\n" +
		"<tr><td align=\"left\">\r\n" +
		"<font face=\"Arial, Helvetica, sans-serif\" size=\"-1\">\r\n" +
		"<a href=\"http://www.institute.example\">Centro Exemplo</a><br>\r\n" +
		"<a href=\"http://www.university.example\">Faculdade Modelo</a></font></td>\r\n" +
		"<td align=\"right\"><font face=\"Arial, Helvetica, sans-serif\" size=\"-1\"><a href=\"http://www.site.example\">Portal Exemplo</a> <br>\r\n" +
		"Mate<i>mática</i> <i>I</i>nterativa </td></tr></table>\r\n" +
		"</font>\r\n" +
		"</body>\r\n" +
		"</html>\r\n");
	}
}

/*
 * Saves, loads and exports a pribeVex session through one AWT file dialog and one confirm dialog,
 * both owned by a hidden frame. Saving writes the panel's session document to the remembered path,
 * prompting for one first when none is set, and then records the transcript length and formula
 * count as a baseline. hasChanged compares the live session with that baseline and moves the
 * baseline forward when they differ. Loading prompts for a path, keeps it as the session's file,
 * and returns the file's text for the caller to use. reset forgets both the path and the baseline.
 */
package pribevex.file;

import app.util.PlatformInfo;
import pribevex.core.MainPanel;

import pribevex.view.ConfirmDialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Tracks one file path and a saved baseline (transcript length plus function count) that hasChanged
 * compares against.
 */
public class GraphFileManager {
    
    // atributos mutaveis
    
    private int savedFunctionCount;
    private int savedTranscriptLength;
    ConfirmDialog confirmDialog;
    FileDialog fileDialog;
    /**
     * Supplies the session text, the transcript length and the formula names; the no-argument
     * constructor leaves it unset, so saving, checking or exporting needs the panel constructor.
     */
    MainPanel document;
    /**
     * A null value means no file has been chosen yet, which makes save fall back to the save-as
     * prompt.
     */
    String filePath;
    Frame frame;
    
    
    
    // construtores
    
    public GraphFileManager() {
        // The frame is never shown; it only serves as owner for the dialogs.
        frame = new Frame("pribeVex: www.project.example/pribevex");
        // A single dialog serves both saving and loading, so every prompt sets its mode and title
        // before showing it.
        fileDialog =  new FileDialog(frame);
        confirmDialog =  new ConfirmDialog(frame, true);
    }
    
    public GraphFileManager(MainPanel c) {
        this();
        this.document = c;
        // Zero baseline: the first hasChanged reports a change unless the transcript is empty and
        // no function is listed.
        clearSavedState();
    }
    
    
    // sets
    
    public void clearSavedState() {
        savedFunctionCount = 0;
        savedTranscriptLength = 0;
    }
    
    public void setSavedTranscriptLength(int length) {
    	this.savedTranscriptLength = length;
    }
    
    public void setSavedFunctionCount(int count) {
    	this.savedFunctionCount = count;
    }
    
    
    // save methods
    
    public void save() {
        // With no path yet, the save prompt appears with the default graph name as its title.
        if (this.hasNoFilePath()) {
            saveAs("gr\u00e1fico");
        } else {
            writeGraphFile();
        }
    }
    
    public void saveAs(String graphName) {
        String path = promptSaveFile(graphName);
        // A cancelled dialog gives a null path, which skips the write and leaves the session's
        // file as it was.
        if (path != null) {
            this.filePath = path;
            writeGraphFile();
        }
    }
    
    private String promptSaveFile(String graphName) {
        // abrir dialogo de save
        fileDialog.setMode(FileDialog.SAVE);
        fileDialog.setTitle("Gravar " + graphName + " do pribeVex");
        fileDialog.setVisible(true);
        // getFile is null when the dialog is cancelled; otherwise directory and name are joined as
        // they are, so directory "/home/g/" and name "a.grf" give "/home/g/a.grf".
        return fileDialog.getFile() == null ? null : fileDialog.getDirectory()+fileDialog.getFile();
        
    }
    
    // grava o applet em formato html
    public void exportHtmlPage() {
        // mostra o dialogo de gravar e possibilita definir
        // o pathname de um novo arquivo; o arquivo da sessão continua o mesmo
        String pagePath = promptSaveFile("p\u00e1gina HTML");
        // dialogo cancelado: o caminho vem como null
        if (pagePath != null)
            writeHtmlFile(pagePath);
    }
    
    // grava pagina web que carrega o applet
    private void writeHtmlFile(String pagePath) {
        // The page embeds the current session text, not the saved file's, so it reflects the
        // session at export time.
        String html = htmlHeader() + appletTag() + htmlFooter();
        try {
            int len = (html != null) ? html.length() : 0;
            System.out.println("Gravando arquivo HTML '" + pagePath + "': tam=" + len);
            // A failed write only shows on the status line; the session's path and baseline stay
            // untouched.
            PlatformInfo.writeFile(pagePath, html, "Arquivo");
        } catch (Exception e) {
            document.setStatus("Erro ao gravar " + e.getMessage());
        }
    }
    
    public String getPropositionText() {
    	return document.session.toDocument();
    }
    
    /**
     * The baseline is reset only when the write succeeds.
     */
    private void writeGraphFile() {
        String grf = getPropositionText();
        try {
            // A null text is logged as length 0.
            int len = (grf != null) ? grf.length() : 0;
            System.out.println("Gravando arquivo GRF '" + this.filePath + "': tam=" + len);
            PlatformInfo.writeFile(this.filePath, grf, "Arquivo");
            takeSnapshot();
        } catch (Exception e) {
            e.printStackTrace();
            document.setStatus("Erro ao gravar " + e.getMessage());
        }
    }
    
    
    
    
    /**
     * Example: baseline 120 characters and 2 formulas, session now 135 characters and 2 formulas,
     * gives true. The snapshot then makes a second call with no further edits return false. Edits
     * that keep both the length and the count unchanged read as no change.
     */
    public boolean hasChanged() {
        if ( document.session.getTranscriptLength() == savedTranscriptLength &&
        		document.equations.getFormulaNames().length == savedFunctionCount )
            return false;
        takeSnapshot();
        return true;
    }
    
    private void takeSnapshot() {
        this.savedTranscriptLength = document.session.getTranscriptLength();
        this.savedFunctionCount = document.equations.getFormulaNames().length;
    }
    
    
    
    
    // load methods
    
    // mostra um dialogo de carregar arquivo e recupera o pathname
    private String promptOpenFile(String graphName) {
        fileDialog.setMode(FileDialog.LOAD);
        fileDialog.setTitle("Carregar " + graphName + " do pribeVex");
        fileDialog.setVisible(true);
        return fileDialog.getFile() == null ? null : fileDialog.getDirectory()+fileDialog.getFile();
    }
    
    public String loadGraphText() {
        // recupera o pathname
        String path = promptOpenFile("gr\u00e1fico");
        // verifica se conseguiu obter um pathname; se não, o arquivo da sessão continua o mesmo
        if (path == null) return null;
        // The path is kept before reading, so later saves go to this file even when the read
        // fails.
        filePath = path;
        String sessionText = "";
        String line = "";
        // The file is read as ISO-8859-1 and each line is closed with a single "\n", so CRLF line
        // endings come back as LF. On an error the trace is printed and the text read so far,
        // possibly empty, is returned.
        try (FileReader fr = new FileReader (filePath, java.nio.charset.StandardCharsets.ISO_8859_1);
            BufferedReader rd = new BufferedReader (fr)) {
            line = rd.readLine();
            while (line != null) {
                sessionText = sessionText + line + "\n";
                line = rd.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionText;
    }
    
    public boolean hasNoFilePath() {	
        if (filePath==null) return true;
        else                return false;
    }
    
    
    
    
    // other public methods
    
    public int confirmSaveSession() {
        // The answer code comes straight from ConfirmDialog and is returned unchanged.
        confirmDialog.setMessage("Deseja salvar a sess\u00e3o atual do pribeVex?");
        confirmDialog.setDialogTitle("Gravar gr\u00e1fico do Pribevex");
        confirmDialog.setVisible(true);
        return confirmDialog.getAnswer();
    }
    
    
    /**
     * After this the next save prompts for a path, and the zero baseline holds as it does after
     * construction.
     */
    public void  reset() {
    	 this.clearSavedState();
         this.filePath = null;
    }
    
    
    private String htmlHeader() {
        return
                "<html>\r\n" +
                "<head>\r\n" +
                "<title>\r\n" +
                "pribeVex - Gr\u00e1ficos Interativos na Internet\r\n" +
                "</title>\r\n" +
                "</head>\r\n\r\n" +
                "<body>\r\n" +
                "<p align = \"center\">";
    }
    
    private String appletTag() {
        
        // The session text is placed between the quotes of the parameter's value attribute, which
        // is opened at the end of the param line and closed right after it.
        return
                "<applet\r\n"+
                "code=\"igraf/IGraf.class\"\r\n"+
                "codebase=\".\"\r\n" +
                "archive=\"igraf.jar\"\r\n" +
                "width=858 height=600>\r\n" +
                " <param name=\"MA_PARAM_Proposition\" value=\"\r\n" +
                getPropositionText() +
                "\">" +
                "</applet>\r\n";
    }
    
    private String htmlFooter() {
        return
                "</p>\r\n" +
                "<br>&nbsp;<p>\r\n" +
                "<font face=\"Arial, Helvetica, sans-serif\" size=1>&nbsp;Gerado automaticamente pelo\r\n" +
                "<a href=\"http://www.project.example/pribevex\">pribeVex</a><br>\r\n" +
                "&nbsp;Coord. Prof. Dr. <a href=\"http://www.institute.example/~coord\">Jo\u00e3o Exemplo</a>\r\n" +
                "</font> <br>&nbsp;<p> \r\n" +
                "<hr noshade size=1>\r\n" +
                "<table border=\"0\" width=\"100%\">\r\n" +
                "<tr><td align=\"left\">\r\n"+
                "<font face=\"Arial, Helvetica, sans-serif\" size=\"-1\">\r\n" +
                "<a href=\"http://www.institute.example\">Instituto Exemplo</a><br>\r\n" +
                "<a href=\"http://www.university.example\">Universidade Exemplo</a></font></td>\r\n"+
                "<td align=\"right\"><font face=\"Arial, Helvetica, sans-serif\" size=\"-1\"><a href=\"http://www.project.example\">Projeto Exemplo</a> <br>\r\n" +
                "Projeto <i>de</i> <i>E</i>nsino </td></tr></table>\r\n" +
                "</font>\r\n" + "</body>\r\n" + "</html>\r\n";
    }
    
    
}

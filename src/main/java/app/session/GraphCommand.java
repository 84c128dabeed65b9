/*
 * Represents one recorded graph-session command as a numeric code plus a free-text argument. The
 * constructor splits the code into a hundreds digit, which picks a command group, and a remainder,
 * which picks a position in that group. It then resolves the key at that position through Messages
 * into a display description, and the getters return code, argument and description as stored.
 */
package app.session;

import app.util.Messages;

public class GraphCommand {
    /**
     * Creates a new instance of GraphCommand
     */
    private GraphCommand(int code) {
        this.code = code;
        // Example: 302 gives group 3 (analysisCommands) and index 2, so the key is
        // "CALCULAR_INTEGRAL". A code such as 107, whose index passes its row's length, throws
        // ArrayIndexOutOfBoundsException, and so does one whose group is 7 or more.
        this.group = this.code / 100;
        this.index = this.code % 100;
        // allCommands is filled by the field initializers, which run before this constructor body,
        // so the lookup sees the whole table.
        this.description = Messages.getMessage(allCommands[group][index]);
    }
    
    GraphCommand(int code, String arg){
        this(code);
        this.argument = arg;
    }
    
    public String getArgument(){
        return this.argument;
    }
    
    public int getCode(){
        return this.code;
    }
    
    
    public String getDescription(){
        return this.description;
    }
    
    String[] plotCommands = {
        "DESENHO_INDIVIDUAL", "DESENHO_MULTIPLO",
        "ESCONDER_ULTIMO_GRAFICO", "DELETAR_GRAFICO_SELECIONADO",
        "DELETAR_TODOS_GRAFICOS", "ESCONDER_TODOS_GRAFICOS",
        "EDITAR_FUNCAO"
    };
    
    String[] animationCommands = {
        "ANIMACAO", "RASTRO_NA_TELA",
        "AUMENTAR_VELOCIDADE_ANIMACAO",
        "DIMINUIR_VELOCIDADE_ANIMACAO"
    };
    
    String[] axisCommands = {
        "EIXOS", "ESCALA",
        "GRADE", "DESLOCAR_ORIGEM"
    };
    
    String[] analysisCommands = {
        "TRACAR_DERIVADA", "TRACAR_TANGENTE",
        "CALCULAR_INTEGRAL", "INT_INDEFINIDA"
    };
    
    String[] zoomCommands = {
        "MAIS_ZOOM", "MENOS_ZOOM",
        "ZOOM_PADRAO"
    };
    
    String[] textCommands = {
        "INSERE_TEXTO", "APAGA_TEXTO"
    };
    
    String[] responseCommands = {
        "HABILITA_ENVIO_RESPOSTA", "RESPOSTA_NUMERICA",
        "RESPOSTA_ALGEBRICA", "RESPOSTA_PONTO",
        "RESPOSTA_INTERVALO", "INSERIR_COMENTARIO"};
    
    /**
     * Row order fixes each code's hundreds digit: row 0 holds codes 0 to 6, row 1 holds 100 to
     * 103, and so on up to row 6 for codes 600 to 605.
     */
    String[][] allCommands = {plotCommands, animationCommands, axisCommands, analysisCommands,
        zoomCommands, textCommands, responseCommands};
    private int code;
    private int group;
    private int index;
    String argument;
    private String description;

}

/*
 * Builds the help page for the exercise topic entirely in its constructor: it passes the heading
 * to the Topic superclass, then appends paragraphs and sections in source order through the
 * inherited addText and addSection calls. The page covers three numbered parts, each a section
 * followed by its paragraphs: history, answering and sending, and creating an exercise. The class
 * declares no fields, so nothing is stored here beyond what the superclass keeps.
 */
package app.help2;

/**
 * Classe para moldar o texto do Tópico "Exercício"
 */
public class ExerciseTopicPage extends Topic {

    /**
     * All content comes from the string literals below and the constructor takes no arguments, so
     * there is nothing to vary between instances.
     */
    public ExerciseTopicPage(){
        // The chapter number is part of the literal title, as are the 5.x numbers of the sections
        // below, so reordering or inserting a section means editing these strings by hand.
        super("5   Exercício");
        // Each paragraph is built by concatenating literals, and the leading space on each
        // continuation piece separates the words at the joins; dropping one runs two words
        // together.
        this.addText("O pribeVex oferece ao professor a possibilidade de criar e registrar exercícios em um servidor para que"+
            " seus alunos possam acessar e responder as questões pela Internet."+
            "  É possível ainda responder esses mesmos exercícios com a versão de uso local.");

         // First section, history, with one paragraph telling the user to open it from the
         // Exercise menu and step through the session items.
         this.addSection("5.1   Histórico");
         this.addText("O histórico é um recurso do pribeVex que permite ao usuário rever os passos executados em"+
            " uma sessão."+
            "   Selecione esta opção no menu Exercício e use os botões direcionais para navegar pelos"+
            " itens da sessão.");

         // Six addText calls follow before the next section: answer kinds, filling objective
         // fields, answers with no fields, the send button, automatic upload to the server, and
         // the help and comments menus.
         this.addSection("5.2   Responder/Enviar");
         this.addText("Abre a janela para a inserção de resposta(s) caso o usuário esteja resolvendo um exercício;"+
            " essas respostas podem ser objetivas ou dissertativas.");
         this.addText("Para responder as questões objetivas o usuário deve apenas preencher os campos de"+
            " resposta com os valores que julgar corretos.");
         this.addText("É possível que uma exercício não tenha qualquer campo a preencher."+
             "  Isso ocorre quando a resposta da questão é discursiva ou é simplesmente um gráfico."+
             "  Se a resposta for apenas gráfica, faça o desenho normalmente usando os recursos do pribeVex."+
             "   Caso tenha que mandar comentários e/ou justificativas, preencha a área de texto.");
         this.addText("Certifique-se de ter inserido as respostas corretas e clique no botão \"Enviar"+
             " Resposta\".");
         this.addText("Depois de processadas as respostas são enviadas ao servidor a partir do qual o pribeVex"+
            " está sendo distribuído; esse passo ocorre automaticamente e, portanto, não depende de"+
            " intervenção do usuário.");
         this.addText("Essa janela ainda oferece ao aluno uma pequena ajuda e um breve texto de dicas"+
             " ou comentários do professor sobre a resolução do exercício.  Esses textos podem ser exibidos"+
             " clicanco-se no menu \"Ajuda\" ou no menu \"Comentários\".");

         // Teacher section: every remaining addText call up to the end of the constructor is made
         // after this one.
         this.addSection("5.3   Criar Exercício");
         this.addText("Abre a janela que será usada pelos professores para a criação de exercícios no pribeVex."+
            " Através dela será feita a configuração do gabarito, supondo que o professor já tenha definido o"+
            " enunciado e a(s) resposta(s).  O professor poderá ainda enviar dicas e sugestões de resolução ao"+
            " aluno digitando-as na área de comentários (no centro da janela).");
        this.addText("Para incorporar o enunciado ao exercício o professor tem duas opções: a primeira é"+
            " a inserção do texto diretamente no plano cartesiano; essa é uma boa opção para enunciados curtos"+
            " e que não vão disputar espaço com gráficos que podem ser importantes para a compreensão do aluno."+
            "  A segunda opção é colocar o enunciado na área de comentários; é mais confortável para textos"+
            " mais longos, porém o aluno não vê a área de desenho enquanto lê.");
        this.addText("O professor pode propor exercícios divididos em itens cujas respostas podem ser objetivas"+
            " ou discursivas.  O tipo de cada resposta deve ser claramente definido no momento da criação da"+
            " questão, pois isso determinará a forma da janela vista pelo aluno no momento de enviar suas"+
            " respostas.");
        // Names the four objective answer forms: number, mathematical expression, ordered pair and
        // numeric interval.
        this.addText("São consideradas respostas objetivas  aquelas que devem ser dadas na forma de"+
            " \"Número\", \"Expressão Matemática\", \"Par Ordenado\" ou \"Intervalo Numérico\".");
        this.addText("Para cada item objetivo da questão, o professor deverá selecionar o tipo da"+
            " resposta e preencher o campo correspondente com o resultado que espera dos seus alunos.");
        this.addText("" +
            "São consideradas respostas discursivas aquelas que devem ser dadas na forma de"+
            " gráfico ou texto livre.  Provas, demonstrações e justificativas se enquadram nessa categoria."+
            " O professor deve se certificar de que a solicitação desse tipo de resposta fique clara ao aluno"+
            " pela simples leitura do enunciado.  Não há configuração especial para esse caso.");
    }
}

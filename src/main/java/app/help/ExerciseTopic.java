/*
 * Builds the help topic for section 5, on exercises, as Portuguese text. It has an introduction
 * followed by subsections 5.1 on history, 5.2 on answering and sending, and 5.3 on creating
 * exercises. Everything is added in the constructor, and the section numbers are written literally
 * into the title and subtitle strings.
 */
package app.help;

public class ExerciseTopic extends Topic {

    public ExerciseTopic() {

        // The number and the title are separated by three spaces, the same spacing used between
        // sentences.
        super("5   Exercício");
        // The introduction says that exercises are registered on a server for students online and
        // can also be answered in the local version.
        addParagraph("O pribeVex oferece ao professor a possibilidade de " +
        "criar e registrar exercícios em um servidor para que seus " +
        "alunos possam acessar e responder as questões pela Internet. "   +

        " É possível ainda responder esses mesmos exercícios com a versão de uso local.");

        addSubtitle("5.1   Histórico");

        // Describes opening the history from the Exercício menu and stepping through the session
        // items.
        addParagraph("O histórico é um recurso do pribeVex que permite ao usuário "   +
        "rever os passos executados em uma sessão.   "   +
        "Selecione esta opção no menu Exercício e use os botões "   +
        "direcionais para navegar pelos itens da sessão.");

        addSubtitle("5.2   Responder/Enviar");

        // The 5.2 text is split into several paragraphs, one per step: answer types, filling in
        // fields, answers with no fields, sending, and the help window menus.
        addParagraph("Abre a janela para a inserção de resposta(s) caso o "   +
        "usuário esteja resolvendo um exercício; essas respostas podem "   +
        "ser objetivas ou dissertativas.");

        addParagraph("Para responder as questões objetivas o usuário deve apenas "   +
        "preencher os campos de resposta com os valores que julgar "   +
        "corretos.");

        addParagraph("É possível que uma exercício não tenha qualquer campo a "   +
        "preencher.  Isso ocorre quando a resposta da questão é discursiva "   +
        "ou é simplesmente um gráfico.  Se a resposta for apenas gráfica, "   +
        "faça o desenho normalmente usando os recursos do pribeVex.   "   +
        "Caso tenha que mandar comentários e/ou justificativas, "   +
        "preencha a área de texto.");

        // Quoted interface labels are written with escaped double quotes inside the literal.
        addParagraph("Certifique-se de ter inserido as respostas corretas e clique no botão " +
        "\"Enviar Resposta\".");

        // Explains that answers are sent to the server without any user action once they are
        // processed.
        addParagraph("Depois de processadas as respostas"   +
        " são enviadas ao servidor a partir do qual o "   +
        "pribeVex está sendo distribuído; esse passo ocorre "   +
        "automaticamente e, portanto, não depende de intervenção "   +
        "do usuário.");

        addParagraph("Essa janela ainda oferece ao aluno uma pequena ajuda "   +
        "e um breve texto de dicas ou comentários do professor sobre a " +
        "resolução do exercício.  Esses textos podem ser exibidos clicanco-se "   +
        "no menu \"Ajuda\" ou no menu \"Comentários\".");

        addSubtitle("5.3   Criar Exercício");

        // Section 5.3 covers the teacher's side: the answer key, where to place the statement, and
        // how the answer type of each item is chosen.
        addParagraph("Abre a janela que será usada pelos professores para a criação "   +
        "de exercícios no pribeVex. Através dela será feita a configuração " +
        "do gabarito, supondo que o professor já tenha definido o " +
        "enunciado e a(s) resposta(s).  O professor poderá ainda enviar " +
        "dicas e sugestões de resolução ao aluno digitando-as na área de " +
        "comentários (no centro da janela).");

        // Compares the two places for the statement: on the Cartesian plane for short texts, or in
        // the comment area for long ones.
        addParagraph("Para incorporar o enunciado ao exercício o professor tem duas " +
        		"opções: a primeira é a inserção do texto diretamente no " +
        		"plano cartesiano; essa é uma boa opção para enunciados curtos" +
        		" e que não vão disputar espaço com gráficos que podem ser " +
        		"importantes para a compreensão do aluno.  A segunda opção é " +
        		"colocar o enunciado na área de comentários; é mais confortável" +
        		" para textos mais longos, porém o aluno não vê a área de " +
        		"desenho enquanto lê.");

        addParagraph("O professor pode propor exercícios divididos em itens" +
            " cujas respostas podem ser objetivas ou discursivas."   +
            "  O tipo de cada resposta deve ser claramente definido no "   +
            "momento da criação da questão, pois isso determinará a " +
            "forma da janela vista pelo aluno no momento de enviar "   +
            "suas respostas.");

        // Lists the four objective answer formats by their quoted names.
        addParagraph("São consideradas respostas objetivas  "   +
            "aquelas que devem ser dadas na forma de \"Número\", "   +
            "\"Expressão Matemática\", \"Par Ordenado\" ou \"Intervalo Numérico\"."   +
            "");

        addParagraph("Para cada item objetivo da questão, "   +
            "o professor deverá selecionar o tipo da resposta e "   +
            "preencher o campo correspondente com o resultado que "   +
            "espera dos seus alunos.");

        // Discursive answers, given as a graph or free text, need no configuration; this paragraph
        // closes the topic.
        addParagraph("São consideradas respostas discursivas "   +
            "aquelas que devem ser dadas na forma de gráfico "   +
            "ou texto livre.  Provas, demonstrações e justificativas "   +
            "se enquadram nessa categoria. O professor deve se " +
            "certificar de que a solicitação desse tipo de resposta "   +
            "fique clara ao aluno pela simples leitura do enunciado.  Não há configuração especial para esse caso.");

    }
}

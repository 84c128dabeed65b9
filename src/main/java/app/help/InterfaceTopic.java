/*
 * Builds the "Interface" help topic from a title, one opening paragraph and five
 * subtitle-and-paragraph pairs, in the order Help shows them. Help adds a blank line after each
 * line and indents only paragraphs, so subtitles stay flush left.
 */
package app.help;

public class InterfaceTopic extends Topic {

    public InterfaceTopic() {
        // The leading number and spaces are part of the title text, which is also the entry shown
        // in Help's topic list.
        super("2   Interface");
        addParagraph("A janela do pribeVex tem uma barra de botões, o campo de comandos, a área de "
                + "desenho e uma linha de mensagens.   Um clique num botão abre o seu menu; ao "
                + "passar o mouse sobre uma opção, a linha de mensagens explica o que ela faz.");

        addSubtitle("2.1   Gráfico");
        addParagraph("Desenha a função do campo de comandos, desenha de novo os gráficos ocultos, "
                + "abre a janela de edição das funções (texto e cor), oculta um, o último ou todos "
                + "os gráficos, remove todos e inicia uma nova sessão.");

        addSubtitle("2.2   Cálculo");
        addParagraph("Desenha a derivada e a integral indefinida da função do campo de comandos, "
                + "traça a reta tangente a um gráfico num ponto e abre a janela da integral "
                + "definida, que mostra a região e o valor da área num intervalo.");

        addSubtitle("2.3   Animação");
        addParagraph("Para e retoma as animações, deixa ou não o rastro dos gráficos, aumenta ou "
                + "diminui a velocidade e abre o controle individual de cada animação ou o "
                + "controle deslizante do parâmetro.");

        addSubtitle("2.4   Vista");
        addParagraph("Volta ao zoom padrão, amplia ou diminui o gráfico, insere, edita e remove "
                + "textos na área de desenho e exibe ou esconde os eixos, a escala e a grade.   "
                + "Arrastando a área de desenho com o mouse a origem é deslocada.");

        addSubtitle("2.5   Exercício e Ajuda");
        // The reference to topic 5 is literal text and is not tied to any topic's title, so
        // renumbering titles means editing this string too.
        addParagraph("O menu Exercício é descrito no tópico 5.   O menu Ajuda abre esta janela e "
                + "a janela com o nome e a versão do programa.");
    }
}

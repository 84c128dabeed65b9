package app.help;

public class GeneralTopic extends Topic {

    public GeneralTopic() {
        super("1   Geral");
        // Each paragraph is a single string, and the three spaces between sentences are shown
        // exactly as written.
        addParagraph("O pribeVex é um programa para desenhar e estudar gráficos de funções de uma "
                + "variável x.   Digite a expressão da função no campo de comandos, por exemplo "
                + "x^2 ou sin(x), e tecle Enter para que o seu gráfico seja desenhado na área de "
                + "desenho, cada um com uma cor própria.");

        addSubtitle("1.1   Animações");
        addParagraph("Uma expressão que contenha um dos parâmetros a, b, c, k, m ou n, como a*x^2, "
                + "é desenhada como uma animação: o parâmetro percorre o seu intervalo e o gráfico "
                + "é redesenhado a cada valor.");

        addSubtitle("1.2   Versões");
        addParagraph("O pribeVex pode ser usado como aplicativo, no próprio computador, ou pela "
                + "Internet, dentro de uma página.   Na versão aplicativo a sessão é gravada em "
                + "arquivo; pela Internet as respostas dos exercícios são enviadas ao servidor.");
    }
}

/*
 * Builds the "Sessão" help topic: a title, an opening paragraph, then one subtitle with its
 * paragraph, in the order Help lists them.
 */
package app.help;

public class SessionTopic extends Topic {

    public SessionTopic() {
        super("3   Sessão");
        addParagraph("Cada ação do usuário, como desenhar, ocultar ou editar uma função, é registrada "
                + "na sessão, uma linha por comando.   Ao ser aberta, a sessão é executada de novo e "
                + "a área de desenho volta a ficar como estava.");

        addSubtitle("3.1   Menu Arquivo");
        // This paragraph is added after the subtitle, so Help shows it indented beneath "3.1
        // Menu Arquivo".
        addParagraph("Na versão aplicativo, o menu Arquivo inicia uma nova sessão, abre uma "
                + "sessão gravada (oferecendo antes gravar as alterações da atual), grava a sessão "
                + "no mesmo arquivo ou em outro, grava uma página HTML que abre a sessão pela "
                + "Internet e sai do programa.");
    }
}

/*
 * Builds a fixed Portuguese glossary help page whose whole content is assembled in the constructor
 * through calls inherited from HelpPage. It passes a title to the superclass, adds one
 * introductory paragraph, then adds six terms, each as an addSubtitle call directly followed by an
 * addText call holding its definition. The class keeps no fields of its own.
 */
package app.help2;

public class Glossary extends HelpPage {

    public Glossary() {
        // The title goes through super first, as Java requires that call to come before any other
        // statement in a constructor, so it is passed before any content is added.
        super( "Conceitos" );
        addText( "Veja abaixo uma lista dos conceitos básicos utilizados pelo pribeVex" );

        // Terms are added in alphabetical order; a new entry should keep the pattern by placing
        // its addSubtitle call directly before its addText call.
        addSubtitle( "Animação" );
        addText( "Uma animação é uma seqüência de desenhos de gráficos sendo "
                + "executada rapidamente.   Cada gráfico é exibido por uma fração "
                + "de segundo e apagado para que, em seguida, seja desenhado "
                + "outro gráfico ligeiramente diferente causando a impressão de "
                + "movimento." );

        addSubtitle( "Avaliação Automática" );
        addText( "É a avaliação realizada por um programa de computador.   Esse "
                + "programa, que é executado pelo servidor, é capaz de receber, ler e "
                + "interpretar a resposta do usuário comparando-a com valores "
                + "pré-definidos e emitir um parecer sobre sua corretude." );

        addSubtitle( "Gráfico" );
        addText( "E o método mais comum de visualização de funções.   O gráfico "
                + "de uma função f consiste de todos os pontos(x,y) do plano "
                + "coordenado tais que y = f(x) e x está no domínio de f." );

        addSubtitle( "Histórico" );
        addText( "É uma ferramenta implementada no pribeVex que permite ao "
                + "usuário rever e analisar os passos que foram necessários para se "
                + "atingir uma determinada configuração da área de desenho.   "
                + "Através do histórico também é possível analisar passagens da "
                + "sessão que não são exibidas graficamente como, por exemplo, a(s) "
                + "resposta(s) a um exercício." );

        addSubtitle( "Servidor" );
        addText( "O computador a partir no qual o pribeVex é executado e tornado "
                + "disponível pela Internet.   Nessa máquina são registrados os "
                + "exercícios aos quais os usuários terão acesso e é executada também a "
                + "parte do programa que cuida da avaliação automática." );

        // Sessão sorts after Servidor, so it is the last entry; its definition, like the others,
        // is joined from several literals into one string, giving one addText call per term.
        addSubtitle( "Sessão" );
        addText( "Uma sessão é um registro textual de todas as ações realizadas "
                + "pelo usuário.   A sessão pode ser gravada em arquivo se estiver em "
                + "uso a versão aplicativo (para uso local) do pribeVex ou enviada ao "
                + "servidor se o programa estiver em uso pela Internet." );
    }

}

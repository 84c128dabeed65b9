/*
 * Tests answer parsing and comparison. An algebraic answer matches equivalent expressions and
 * rejects different, malformed or empty ones, including one that only differs outside sqrt's
 * domain. An interval answer accepts either bracket style and the infinity sign, but checks each
 * end and whether it is closed. A whole answer sheet keeps only its keyed items and scores a
 * missing answer as wrong.
 */
package answer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class ResponseTest {

	@Test
	void expressaoComparaValoresEDominio() {
		AlgebraicResponse r = new AlgebraicResponse(null, -1);
		// The decoded text is " index, expected value"; here the index is 0.
		assertTrue(r.decodificaResposta(" 0, x^2-1"));
		assertTrue(r.compara("(x-1)*(x+1)"));
		assertFalse(r.compara("x^2"));
		assertFalse(r.compara("x^+"));
		assertFalse(r.compara(""));
		AlgebraicResponse raiz = new AlgebraicResponse(null, -1);
		raiz.decodificaResposta(" 0, sqrt(x)");
		assertTrue(raiz.compara("x^(1/2)"));
		// sqrt(abs(x)) equals sqrt(x) for x ≥ 0, so rejecting it shows that points outside sqrt's
		// domain are compared as well.
		assertFalse(raiz.compara("sqrt(abs(x))"));
	}

	@Test
	void intervaloComparaExtremosEFechamento() {
		IntervalResponse r = new IntervalResponse(null, -1);
		// "]-inf" marks an open end with a reversed bracket; it must match "(-∞; 3]" with a
		// semicolon.
		assertTrue(r.decodificaResposta(" 1, ]-inf, 3]"));
		assertTrue(r.compara("(-\u221e; 3]"));
		assertFalse(r.compara("(-inf, 3)"));
		assertFalse(r.compara("(-inf, 2]"));
		assertFalse(r.compara("-inf, 3"));
		assertFalse(r.compara(""));
	}

	@Test
	void gabaritoIgnoraRespostasDoAlunoEAvaliaFaltasComoErro() {
		String text = "# cabe\u00e7alho\r\n{600, H, 2}\r\n{601, N, 0, 2}\r\n{604, I, 1, [0, 1]}\r\n"
			+ "{601, N, 0, 5}\r\n{604, I, 1, [0, 2]}\r\n";
		Response r = new Response(null, text);
		// Only two items come out of the four 601/604 records, so the repeated later pair is not
		// taken as items.
		assertEquals(2, r.getItems().size());
		Vector notas = new Vector();
		notas.addElement("2");
		r.evaluate(notas);
		// With one answer supplied for two items, the missing one counts as wrong, giving 1 of 2,
		// which is 50.
		assertEquals(50, r.getScore());
	}
}

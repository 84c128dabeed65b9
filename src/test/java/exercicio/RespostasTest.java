/*
 * Tests numeric and point answers. A numeric answer decoded from " 2, 1/3" keeps index 2 and
 * matches inputs equal to three decimals with either decimal mark. It rejects fewer decimal
 * places, letters and empty input, and decoding fails without an index or with a non-numeric
 * value. A point answer accepts comma decimals and a semicolon separator, and needs both
 * coordinates in order.
 */
package exercicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RespostasTest {

	@Test
	void numeroComparaValoresAteATerceiraCasa() {
		RespostaNumerica r = new RespostaNumerica(null, -1);
		assertTrue(r.decodificaResposta(" 2, 1/3"));
		assertEquals(2, r.index);
		assertTrue(r.compara("0.333"));
		assertTrue(r.compara("0,3333"));
		// 0.33 differs from 0.333 at the third decimal, so it fails.
		assertFalse(r.compara("0.33"));
		assertFalse(r.compara(""));
		assertFalse(r.compara("x/3"));
		assertFalse(new RespostaNumerica(null, -1).decodificaResposta(" sem indice"));
		assertFalse(new RespostaNumerica(null, -1).decodificaResposta(" 0, abc"));
	}

	@Test
	void parOrdenadoComparaAsDuasCoordenadas() {
		RespostaPonto p = new RespostaPonto(null, -1);
		assertTrue(p.decodificaResposta(" 0, (1,5; -2)"));
		assertTrue(p.compara("1.5, -2"));
		assertFalse(p.compara("(-2, 1.5)"));
		assertFalse(p.compara("(1.5)"));
		assertFalse(p.compara(""));
	}
}

package app.config;

/**
 * Configurações do pribeVex, lidas das propriedades do sistema (java -Dnome=valor ...).
 */
public class Settings {
	/** Idioma da interface: propriedade pribevex.locale. */
	public String value = System.getProperty("pribevex.locale", "pt_BR");

	/**
	 * Na versão local, o endereço do servidor de exercícios que recebe as respostas (ex.:
	 * http://localhost:8080/): propriedade pribevex.server. Sem ela, a nota só é mostrada.
	 */
	public String server = System.getProperty("pribevex.server");
}

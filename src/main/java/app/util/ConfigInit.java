package app.util;

import app.config.Settings;

import java.util.Hashtable;

/**
 * Bloco estático que cria uma tabela e instancia as configurações.
 */
public class ConfigInit {
    static {
        // Runs once when the class is initialized; both locals are discarded.
        Hashtable ACElements = new Hashtable();
        String locale = new Settings().value;
    }
}

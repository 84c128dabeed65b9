package app.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * The pribeVex string-handling facility.
 */
public class Messages {
    private static ResourceBundle bundle = ResourceBundle.getBundle("pribevex/resource/StringsTable");
    /**
     * Retorna a string a partir do arquivo properties, pela chave.
     */
    public static String getMessage(String key){
        // Never throws: a missing key or any other failure returns "Falta mensagem: " followed by
        // the key.
        try{
            return bundle.getString(key);
        }catch(MissingResourceException ex){
            System.err.println("Erro: falta a mensagem '"+key+"' em 'pribevex/resource/StringsTable*.properties'!");
            ex.printStackTrace();
            return "Falta mensagem: " + key;
        }catch(Exception e){System.err.println("Erro: na mensagem '"+key+"': "+e);
            return "Falta mensagem: " + key;
        }
    }
    
    public static String get(String key){ return getMessage(key); }

    /**
     * Como formatMessage, com um único valor de substituição.
     */
    public static String formatMessageWithArg(String key, String textToReplace, String replacement){
        String[] params = new String[1];
        params[0] = replacement;
        return formatMessage(key, textToReplace, params);
    }
    
    /**
     * Divide a mensagem da chave por '$' e troca, em ordem, cada trecho igual a textToReplace
     * pelo próximo elemento de params (ou por "" se params for null).
     */
    public static String formatMessage(String key, String textToReplace, String[] params){
        // The '$' signs are dropped. E.g. "Valor $x$ ok" with textToReplace "x" and params {"3"}
        // gives "Valor 3 ok". More matching pieces than params throws
        // ArrayIndexOutOfBoundsException.
        StringTokenizer st = new StringTokenizer(getMessage(key), "$");
        String ret = "";
        int p = 0;
        while(st.hasMoreTokens()){
            String piece = st.nextToken();
            if (piece.equals(textToReplace)){
                String toReplace = "";
                if (params != null){
                    toReplace = params[p++];
                }
                ret = ret + toReplace;
            }else{
                ret = ret + piece;
            }
        }
        return ret;
    }
}

/*
 * Detects the Java vendor and operating system from system properties, keeps flags for
 * home-directory, write and applet access, and writes strings to files. Vendor and OS names are
 * computed on first call and cached in static fields. Each check method runs its test once,
 * guarded by its done flag, and afterwards returns the stored result. The static initializer runs
 * the three checks at load time only when the vendor is Netscape and the OS is not classic Mac OS.
 */
package app.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class PlatformInfo {
    /**
     * Lower-case tokens that getVendor and getOsName return and that the checks compare against
     * with equals.
     */
    public static String NETSCAPE = "netscape";
    public static String MICROSOFT = "microsoft";
    public static String SUN = "sun";
    public static String APPLE = "apple";
    public static String IBM = "ibm";
    public static String WINDOWS = "windows";
    public static String MAC_OS = "mac os";
    public static String MAC_OS_X = "mac os x";
    public static String SOLARIS = "solaris";
    public static String HP_UX = "hp-ux";
    public static String LINUX = "linux";
    public static String AIX = "aix";
    
    /**
     * Null means not yet computed; for vendor and MRJ version it also means the last read failed,
     * so the next call tries again.
     */
    private static String osName;
    private static String vendorName;
    private static String mrjVersion;
    
    private static boolean writeCheckDone = false;
    private static boolean sunCheckDone = false;
    private static boolean homeCheckDone = false;
    
    /**
     * These flags start false, so a vendor that none of a check's branches matches gets false.
     */
    private static boolean writeAllowed = false;
    private static boolean appletAllowed = false;
    private static boolean homeAllowed = false;
    
    static {
        // These calls set all three done flags, so later calls only read the cached results.
        if (isNetscapeNonMac()){
            checkSunAccess();
            checkWriteAccess();
            checkHomeAccess();
        }
        // tabelas de acentos, não utilizadas
        char[] accentChars = {'\u00e1', '\u00e0', '\u00e2', '\u00e3', '\u00e9', '\u00ea', '\u00ed', '\u00f3', '\u00f5', '\u00f4',
                '\u00fa', '\u00e7', '\u00c1', '\u00c0', '\u00c2', '\u00c3', '\u00c9', '\u00ca', '\u00cd', '\u00d3',
                '\u00d4', '\u00d4', '\u00da', '\u00c7'};
        String[] accentStrings = {"\u00e1", "\u00e0", "\u00e2", "\u00e3", "\u00e9", "\u00ea", "\u00ed", "\u00f3", "\u00f5",
                "\u00f4", "\u00fa", "\u00e7", "\u00c1", "\u00c0", "\u00c2", "\u00c3", "\u00c9", "\u00ca", "\u00cd",
                "\u00d3", "\u00d4", "\u00d4", "\u00da", "\u00c7"};
    }
    
    /**
     * Writes in ISO-8859-1, so characters outside Latin-1 come out as '?'. Failures are printed
     * and thrown again, so callers can tell whether the file was written.
     */
    public static void writeFile(String filePath, String s, String msg) throws IOException{
        // Both resources close when the block ends, which flushes the writer's buffered text into
        // the file, even if write throws.
        try(FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            Writer output = new OutputStreamWriter(
            fileOutputStream, "ISO8859_1")){
            output.write(s);
        }catch(Exception e){
            System.err.println("Erro: ao tentar escrever arquivo "+filePath+" ("+msg+"): "+e);
            // Precise rethrow lets e, caught as Exception, leave through the IOException clause,
            // because the try block can throw only IOException or unchecked exceptions.
            throw e;
        }
    }
    
    public static String getVendor(){
        if (vendorName == null){
            try{
                // The first substring match wins: a vendor string holding both "sun" and "apple"
                // gives SUN, and one holding "java" also gives SUN. A missing property throws on
                // toLowerCase, which the catch absorbs, leaving vendorName null.
                String prop = System.getProperty("java.vendor").toLowerCase();
                if (prop.indexOf("netscape") >= 0){
                    vendorName = NETSCAPE;
                }else if (prop.indexOf("microsoft") >= 0){
                    vendorName = MICROSOFT;
                }else if ((prop.indexOf("sun") >= 0) || (prop.indexOf("java") >= 0)){
                    vendorName = SUN;
                }else if ((prop.indexOf("apple") >= 0) || (prop.indexOf("mac") >= 0)){
                    vendorName = APPLE;
                }else if (prop.indexOf("ibm") >= 0){
                    vendorName = IBM;
                }else{
                    vendorName = prop.toLowerCase();
                }
            }catch (Exception e){
            } // no permission
        }
        return vendorName;
    }
    
    public static String getMrjVersion(){
        if (mrjVersion == null){
            try{
                // When mrj.version is absent, toLowerCase throws, the catch absorbs it, and the
                // method returns null.
                mrjVersion = System.getProperty("mrj.version").toLowerCase();
            }catch (Exception e){}
        }
        return mrjVersion;
    }

    public static String getOsName(){
        if (osName == null){
            String prop = System.getProperty("os.name").toLowerCase();
            if (prop.indexOf("win") != -1){
                osName = WINDOWS;
            }else if ((prop.indexOf("apple") != -1) || (prop.indexOf("mac") != -1)){
                // "mac os x" contains "mac" and "x" and gives MAC_OS_X, while "mac os" gives
                // MAC_OS.
                if (prop.indexOf("x") != -1){
                    osName = MAC_OS_X;
                }else{
                    osName = MAC_OS;
                }
            }else if ((prop.indexOf("sun") != -1) || (prop.indexOf("solaris") != -1)){
                osName = SOLARIS;
            }else if (prop.indexOf("linux") != -1){
                osName = LINUX;
            }else if (prop.indexOf("hp") != -1){
                osName = HP_UX;
            }else if (prop.indexOf("aix") != -1){
                osName = AIX;
            }else{
                osName = prop.toLowerCase();
            }
        }
        return osName;
    }
    
    public static boolean isNetscapeNonMac(){
        // Only MAC_OS is excluded, so a Netscape vendor on Mac OS X still counts as non-Mac.
        return (NETSCAPE.equals(getVendor()) && !getOsName().equals(MAC_OS));
    }

    public static String getUserHome(){
        // Returns "" when the read throws. This sets homeAllowed without setting homeCheckDone,
        // and checkHomeAccess leaves the flag unchanged for unmatched vendors.
        String uh = "";
        try{
            uh = System.getProperty("user.home");
            homeAllowed = true;
        }catch (Throwable t){
        }
        return uh;
    }
    
    public static boolean checkHomeAccess(){
        if (! homeCheckDone){
            if (isNetscapeNonMac()){
                try{
                    homeAllowed = true;
                }catch (Exception e){
                    homeAllowed = false;
                }
            }else if (getVendor().equals(MICROSOFT) || getVendor().equals(APPLE)){
                try{
                    // The property read is the test: a refused read throws and leaves the flag
                    // false. The write and applet checks repeat this test.
                    System.getProperty("user.home"); // force to read home permission
                    homeAllowed = true;
                }catch (Throwable t){
                    homeAllowed = false;
                }
            }
            homeCheckDone = true;
        }
        return homeAllowed;
    }
    
    public static boolean checkWriteAccess(){
        if (! writeCheckDone){
            if (isNetscapeNonMac()){
                try{
                    writeAllowed = true;
                }catch (Exception e){
                    writeAllowed = false;
                }
            }else if (getVendor().equals(MICROSOFT) || getVendor().equals(APPLE)){
                try{
                    System.getProperty("user.home"); // force to read home permission
                    writeAllowed = true;
                }catch (Throwable t){
                    writeAllowed = false;
                }
            }
            writeCheckDone = true;
        }
        return writeAllowed;
    }
    
    public static boolean checkSunAccess(){
        if (! sunCheckDone){
            if (isNetscapeNonMac()){
                try{
                    appletAllowed = true;
                }catch (Exception e){
                    appletAllowed = false;
                }
            }else if (getVendor().equals(MICROSOFT) || getVendor().equals(APPLE)){
                try{
                    System.getProperty("user.home"); // force to read home permission
                    appletAllowed = true;
                }catch (Throwable t){
                    appletAllowed = false;
                }
            }else if (getVendor().equals(SUN)){
                appletAllowed = true;
            }
            sunCheckDone = true;
        }
        return appletAllowed;
    }
}

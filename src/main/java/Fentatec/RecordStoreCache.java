/*
 * Keeps small persistent stores on MIDP record stores. Cookies use store "cookies" (slot 0),
 * history uses "history" (slot 2), and cached resources use two parallel stores: "cache" holds the
 * data and "cacheidx" holds the names. setCookie and addHistory only update in-memory tables in
 * storeTables, while getCookies and getHistory rebuild their results from records. For cached
 * resources, the position of a name in cacheIndex matches the record ID minus one in the data
 * store. That match holds only if both stores gain records together and their IDs run from 1
 * without gaps.
 */
package Fentatec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class RecordStoreCache
{
    private static String cacheStoreName = "cache";
    private static String indexStoreName = "cacheidx";
    /**
     * Null until loadIndex succeeds. It is set back to null after a failed load, so the next call
     * retries.
     */
    private static Vector cacheIndex = null;
    private static String[] storeNames = new String[] { "cookies", "formdata",
        "history", cacheStoreName };
    /**
     * Each flag gates the store at the same position in storeNames; slot 3 gates the resource
     * cache.
     */
    private static boolean[] storeEnabled = new boolean[] { true, true, true, true  };
    private static Hashtable[] storeTables = new Hashtable[] { new Hashtable(), new Hashtable(), new Hashtable() };
        
    public static Hashtable getCookies()
    {
        return loadCookies(0);
    }
    
    public static void setCookie(String domain, String name, String value)
    {
        if (!storeEnabled[0]) {
            return;
        }

        // Cookies are grouped by domain. Setting the same name twice for one domain keeps the last
        // value.
        Hashtable domainCookies = (Hashtable) storeTables[0].get(domain);

        if (domainCookies == null) {
            domainCookies = new Hashtable();
            storeTables[0].put(domain, domainCookies);
        }

        domainCookies.put(name, value);
    }
    
    private static void loadIndex()
    {
        if (!storeEnabled[3]) {
            return;
        }
        
        try {
            cacheIndex = new Vector();
            
            // Opening with true creates the store if it is missing, so a first run yields an empty
            // index rather than an error.
            RecordStore crs = RecordStore.openRecordStore(indexStoreName, true);

            int nRecords = crs.getNumRecords();

            for (int i=0; i<nRecords; i++) {

                // Record IDs start at 1, so the position i in cacheIndex maps to record i + 1.
                byte[] recordbytes = crs.getRecord(i + 1);
                DataInputStream stream
                    = new DataInputStream(new ByteArrayInputStream(recordbytes));

                // Read the resource name
                String resname = stream.readUTF();

                cacheIndex.addElement(resname);
            }

            crs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
            cacheIndex = null;
            return;
        }
    }
    
    public static ByteArrayInputStream getResource(String resname)
    {
        if (!storeEnabled[3]) {
            return null;
        }
        
        if (cacheIndex == null) {
            loadIndex();
            if (cacheIndex == null) {
                return null;
            }
        }
        
        // Example: the third name saved sits at position 2 and is read from record ID 3 of the
        // data store.
        int idxpos = cacheIndex.indexOf(resname);
        if (idxpos == -1) {
            return null;
        }

        try {
            
            RecordStore crs = RecordStore.openRecordStore(cacheStoreName, true);

            byte[] result = crs.getRecord(idxpos + 1);

            crs.closeRecordStore();

            // The message is printed before the null check, so it also appears when the record
            // holds no data.
            System.out.println("Resource found in cache "
                + resname);

            if (result == null) {
                return null;
            } else {
                return new ByteArrayInputStream(result);
            }
        
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveResource(String resname, byte[] imagedata,
        boolean addAtBeginning)
    {
        
        if (!storeEnabled[3]) {
            return;
        }
        if (cacheIndex == null) {
            loadIndex();
            if (cacheIndex == null) {
                return;
            }
        }
        
        // An existing name returns here, so a cached resource is never overwritten or duplicated.
        int idxpos = cacheIndex.indexOf(resname);
        if (idxpos != -1) {
            return;
        }

        try {
            RecordStore crs = RecordStore.openRecordStore(cacheStoreName, true);

            if (idxpos == -1) {
                // The data record is added before the name, so the new name's position in
                // cacheIndex lines up with this record's ID minus one.
                crs.addRecord(imagedata, 0, imagedata.length);
            } else {
                crs.setRecord(idxpos, imagedata, 0, imagedata.length);
            }
            
            
            crs.closeRecordStore();

            if (idxpos == -1) {
                cacheIndex.addElement(resname);
                crs = RecordStore.openRecordStore(indexStoreName, true);
                
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                DataOutputStream stream = new DataOutputStream(bos);

                // Each index record holds one string written by writeUTF, matching the readUTF in
                // loadIndex.
                stream.writeUTF(resname);
                byte[] resdata = bos.toByteArray();

                crs.addRecord(resdata, 0, resdata.length);

                crs.closeRecordStore();
            }
            
 
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    
    public static Hashtable getHistory()
    {
        if (!storeEnabled[2]) {
            return new Hashtable();
        }
        
        try {
            RecordStore hrs = RecordStore.openRecordStore(storeNames[2], true);
            
            Hashtable urls = new Hashtable();

            int nRecords = hrs.getNumRecords();

            for (int i=0; i<nRecords; i++) {

                // Each record holds a domain followed by a URL. URLs collect per domain in record
                // order, and duplicates are kept.
                byte[] recordbytes = hrs.getRecord(i + 1);
                DataInputStream stream
                    = new DataInputStream(new ByteArrayInputStream(recordbytes));

                // Read the domain
                String domain = stream.readUTF();
                // Read the url
                String url = stream.readUTF();

                Vector domainUrls = (Vector) urls.get(domain);

                if (domainUrls == null) {
                    domainUrls = new Vector();
                    urls.put(domain, domainUrls);
                }

                domainUrls.addElement(url);
            }

            hrs.closeRecordStore();
            // Replaces the in-memory history with an empty table, which drops values added by
            // addHistory before this read. This only happens after a successful read.
            storeTables[2] = new Hashtable();

            return urls;
        
        } catch (Exception e) {
            e.printStackTrace();
            return new Hashtable();
        }
    }
    
    public static void addHistory(String key, String value)
    {
        if (!storeEnabled[2]) {
            return;
        }
        
        Vector domainHistory = (Vector) storeTables[2].get(key);
        
        if (domainHistory == null) {
            domainHistory = new Vector();
            storeTables[2].put(key, domainHistory);
        }
        
        domainHistory.addElement(value);
    }
    
    private static Hashtable loadCookies(int level)
    {
        if (!storeEnabled[0]) {
            return new Hashtable();
        }
        try {
            
            RecordStore crs = RecordStore.openRecordStore(storeNames[0], true);
            
            // Rebuilds the in-memory cookie table from records, which drops cookies added by
            // setCookie that are not in the store.
            storeTables[0] = new Hashtable();

            Hashtable cookievals = new Hashtable();

            int nRecords = crs.getNumRecords();
            
            for (int i=0; i<nRecords; i++) {
                
                byte[] recordbytes = crs.getRecord(i + 1);
                DataInputStream stream
                    = new DataInputStream(new ByteArrayInputStream(recordbytes));

                // Read the domain
                String domain = stream.readUTF();
                // Read the attribute name
                String name = stream.readUTF();
                // Read the attribute value
                String value = stream.readUTF();

                // Both tables are created together for a new domain, so when one is null the other
                // is too. A later record with the same name overwrites the earlier value in both.
                Hashtable domainCookies = (Hashtable) storeTables[0].get(domain);
                Hashtable domainValues = (Hashtable) cookievals.get(domain);
                
                if (domainCookies == null) {
                    domainCookies = new Hashtable();
                    domainValues = new Hashtable();
                    storeTables[0].put(domain, domainCookies);
                    cookievals.put(domain, domainValues);
                }

                domainCookies.put(name, value);
                domainValues.put(name, value);
            }

            crs.closeRecordStore();

            return cookievals;
        
        } catch (Exception e) {
            e.printStackTrace();
            return new Hashtable();
        }
    }
    
}

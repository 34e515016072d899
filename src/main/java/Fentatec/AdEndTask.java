/*
 * Runs as a timer task that sends the closing analytics page view and then makes the closing ad
 * call, each set up from its own new table. Both calls use BollywoodHungama.midletInstance, which
 * is only assigned in startMainApp, so the task must run after that method.
 */
package Fentatec;

import java.util.Hashtable;
import java.util.TimerTask;

final class AdEndTask
        extends TimerTask {

    /**
     * Replaced twice per run. VservAgent copies its two keys into fields in its constructor, so
     * building the second table does not change the agent.
     */
    static Hashtable configHashTable;

    public final void run() {
        /*
         * Vserv analytics parameters
         */
        configHashTable = new Hashtable();
        configHashTable.put("analyticsKey", "YOUR_ANALYTICS_KEY");
        configHashTable.put("analyticsName", "Fentatec");
        VservAgent vservAgent = new VservAgent(BollywoodHungama.midletInstance, configHashTable);
        // Relies on the static tracker set by an earlier VservAgent.showAtStart. Without it, the
        // agent's worker throws and the exception is swallowed.
        vservAgent.showAtEnd();
        /*
         * Vserv ad parameters
         */
        configHashTable = new Hashtable();
        configHashTable.put("fetchDataMessage", "Click to proceed");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("adTitle", "Click in the centre");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("showAt", "both");
        configHashTable.put("staticAdPosition", "0");
        new VservManager(BollywoodHungama.midletInstance, configHashTable).showAtEnd();

    }
}

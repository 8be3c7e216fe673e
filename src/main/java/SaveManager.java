/*
 * Keeps one '$'-separated save string in record 1 of the "Snake4" record store and mirrors it in
 * the static data field. initRecordStore opens the store, creating it if absent, fills an empty
 * store with a default string, reads record 1 into data, and leaves the store open in the store
 * field. closeStore closes that handle and clears it. saveString encodes a string and writes it to
 * record 1, opening and closing the store itself when none is open. getString opens, reads and
 * closes to refresh data. Callers that call initRecordStore directly are expected to call
 * closeStore afterwards.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class SaveManager
{
    /**
     * Holds the open handle between initRecordStore and closeStore and is null otherwise;
     * saveString checks it to decide whether it must open and close the store itself.
     */
    static RecordStore store;
    /**
     * Set by a successful read in initRecordStore, and by saveString even when its write failed.
     */
    static String data;// '$'-separated save values

    /**
     * A store with no records takes the seeding branch, and any other store goes straight to
     * reading record 1. A RecordStoreException while seeding closes the store and leaves data
     * unchanged. Failures while reading are swallowed and also leave data as it was.
     */
    static final void initRecordStore()
    {
        try
        {
            SaveManager.store = RecordStore.openRecordStore("Snake4", true);
            if(SaveManager.store.getNumRecords() == 0)
            {
                System.out.println("enter in initialisation");
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                try
                {
                    byte[] recordBytes;
                    try
                    {
                        // writeUTF stores a two-byte length before the modified UTF-8 bytes, so
                        // "1$2" becomes 5 bytes (0, 3, then the three characters); readUTF below
                        // relies on that prefix. A string over 65535 encoded bytes makes it throw,
                        // which leads into the RecordStoreException path.
                        String freshSave = "1$11$1$12$1$13$1$14$1$15$5$16$5$17$5$18$0$19$0$20$0$21$0$a$0$22$0$23$1$24$1$25$1$26$5$27$5$28$5$29$0$30$0$31$0$32$0$b$0$33$0$34$1$35$1$36$1$37$5$38$5$39$5$40$0$41$0$42$0$43$0$c$0$44$0$45$1$46$1$47$1$48$5$49$5$50$5$51$0$52$0$53$0$54$0$d$0$55$0$56$1$57$1$58$1$59$5$60$5$61$5$62$0$63$0$64$0$65$0$e$0$66$0$67$1$68$1$69$1$70$5$71$5$72$5$73$0$74$0$75$0$76$0$f$0$77$0$78$1$79$1$80$1$81$5$82$5$83$5$84$0$85$0$86$0$87$0$g$0$88$0$89$1$90$1$91$1$92$5$93$5$94$5$95$0$96$0$97$0$98$0$h$0$99$0$100$1$101$1$102$1$103$5$104$5$105$5$106$0$107$0$108$0$109$0$i$0$110$0$111$1$112$1$113$1$114$5$115$5$116$5$117$0$118$0$119$0$120$0$j$0$121$0$122$1$123$1$124$1$125$5$126$5$127$5$128$0$129$0$130$0$131$0$k$0$132$0$133$1$134$1$135$1$136$5$137$5$138$5$139$0$140$0$141$0$142$0$l$0$143$0$144$1$145$1$146$1$147$5$148$5$149$5$150$0$151$0$152$0$153$0$m$0$154$0$155$1$156$1$157$1$158$5$159$5$160$5$161$0$162$0$163$0$164$0$n$0$165$0$166$1$167$1$168$1$169$5$170$5$171$5$172$0$173$0$174$0$175$0$o$0$176$0$177$1$178$1$179$1$180$5$181$5$182$5$183$0$184$0$185$0$186$0$p$1$q$0$r$0$s$0$t$0$u$";
                        dos.writeUTF(freshSave);
                        // Taking the bytes before close is enough, because DataOutputStream passes
                        // each write straight through to the byte array stream.
                        recordBytes = outputStream.toByteArray();
                        dos.close();
                    }
                    catch (IOException ioe) { throw new RecordStoreException(); }
                    SaveManager.store.addRecord(recordBytes, 0, recordBytes.length);
                }
                catch (RecordStoreException rse) { closeStore(); return; }

                byte[] save;
                // Record 1 is read back even right after seeding, so data comes from the store
                // rather than from the literal.
                if((save = SaveManager.store.getRecord(1)) != null)
                {
                    try
                    {
                        ByteArrayInputStream dbuff = new ByteArrayInputStream(save);
                        DataInputStream in = new DataInputStream(dbuff);
                        SaveManager.data = in.readUTF();
                        in.close();

                        // An empty stored string is treated like a missing save. The default is
                        // put back both in memory and in the store through saveString, which
                        // writes without reopening because the store is still open.
                        if(SaveManager.data.equals(""))
                        {
                            SaveManager.data = "1$11$1$12$1$13$1$14$1$15$5$16$5$17$5$18$0$19$0$20$0$21$0$a$0$22$0$23$1$24$1$25$1$26$5$27$5$28$5$29$0$30$0$31$0$32$0$b$0$33$0$34$1$35$1$36$1$37$5$38$5$39$5$40$0$41$0$42$0$43$0$c$0$44$0$45$1$46$1$47$1$48$5$49$5$50$5$51$0$52$0$53$0$54$0$d$0$55$0$56$1$57$1$58$1$59$5$60$5$61$5$62$0$63$0$64$0$65$0$e$0$66$0$67$1$68$1$69$1$70$5$71$5$72$5$73$0$74$0$75$0$76$0$f$0$77$0$78$1$79$1$80$1$81$5$82$5$83$5$84$0$85$0$86$0$87$0$g$0$88$0$89$1$90$1$91$1$92$5$93$5$94$5$95$0$96$0$97$0$98$0$h$0$99$0$100$1$101$1$102$1$103$5$104$5$105$5$106$0$107$0$108$0$109$0$i$0$110$0$111$1$112$1$113$1$114$5$115$5$116$5$117$0$118$0$119$0$120$0$j$0$121$0$122$1$123$1$124$1$125$5$126$5$127$5$128$0$129$0$130$0$131$0$k$0$132$0$133$1$134$1$135$1$136$5$137$5$138$5$139$0$140$0$141$0$142$0$l$0$143$0$144$1$145$1$146$1$147$5$148$5$149$5$150$0$151$0$152$0$153$0$m$0$154$0$155$1$156$1$157$1$158$5$159$5$160$5$161$0$162$0$163$0$164$0$n$0$165$0$166$1$167$1$168$1$169$5$170$5$171$5$172$0$173$0$174$0$175$0$o$0$176$0$177$1$178$1$179$1$180$5$181$5$182$5$183$0$184$0$185$0$186$0$p$1$q$0$r$0$s$0$t$0$u$";
                            SaveManager.saveString(SaveManager.data);
                        }
                    }
                    catch (Exception e) { }
                }
            }
            else
            {
                byte[] save;
                // Same read-and-repair steps as the seeding branch, for a store that already held
                // records.
                if((save = SaveManager.store.getRecord(1)) != null)
                {
                    try
                    {
                        ByteArrayInputStream dbuff = new ByteArrayInputStream(save);
                        DataInputStream in = new DataInputStream(dbuff);
                        SaveManager.data = in.readUTF();
                        in.close();

                        if(SaveManager.data.equals(""))
                        {
                            SaveManager.data = "1$11$1$12$1$13$1$14$1$15$5$16$5$17$5$18$0$19$0$20$0$21$0$a$0$22$0$23$1$24$1$25$1$26$5$27$5$28$5$29$0$30$0$31$0$32$0$b$0$33$0$34$1$35$1$36$1$37$5$38$5$39$5$40$0$41$0$42$0$43$0$c$0$44$0$45$1$46$1$47$1$48$5$49$5$50$5$51$0$52$0$53$0$54$0$d$0$55$0$56$1$57$1$58$1$59$5$60$5$61$5$62$0$63$0$64$0$65$0$e$0$66$0$67$1$68$1$69$1$70$5$71$5$72$5$73$0$74$0$75$0$76$0$f$0$77$0$78$1$79$1$80$1$81$5$82$5$83$5$84$0$85$0$86$0$87$0$g$0$88$0$89$1$90$1$91$1$92$5$93$5$94$5$95$0$96$0$97$0$98$0$h$0$99$0$100$1$101$1$102$1$103$5$104$5$105$5$106$0$107$0$108$0$109$0$i$0$110$0$111$1$112$1$113$1$114$5$115$5$116$5$117$0$118$0$119$0$120$0$j$0$121$0$122$1$123$1$124$1$125$5$126$5$127$5$128$0$129$0$130$0$131$0$k$0$132$0$133$1$134$1$135$1$136$5$137$5$138$5$139$0$140$0$141$0$142$0$l$0$143$0$144$1$145$1$146$1$147$5$148$5$149$5$150$0$151$0$152$0$153$0$m$0$154$0$155$1$156$1$157$1$158$5$159$5$160$5$161$0$162$0$163$0$164$0$n$0$165$0$166$1$167$1$168$1$169$5$170$5$171$5$172$0$173$0$174$0$175$0$o$0$176$0$177$1$178$1$179$1$180$5$181$5$182$5$183$0$184$0$185$0$186$0$p$1$q$0$r$0$s$0$t$0$u$";
                            SaveManager.saveString(SaveManager.data);
                        }
                    }
                    catch (Exception e) { }
                }
            }
        }
        catch (RecordStoreException rse) { }
    }

    /**
     * A null handle makes this a no-op. The handle is cleared even if closing fails, so later
     * calls reopen the store instead of reusing a closed one.
     */
    static final void closeStore()
    {
        if(SaveManager.store != null)
        {
            try { SaveManager.store.closeRecordStore(); }
            catch (RecordStoreException rse) { }
            SaveManager.store = null;
        }
    }

    /**
     * Encoding happens first, so an encoding failure skips the store entirely. With no store open,
     * initRecordStore opens it, which also reloads data from record 1; record 1 is then
     * overwritten and the store closed again. An already-open store is left open. data is set to s
     * at the end whether or not the write succeeded.
     */
    static final void saveString(String s)
    {
        try
        {
            byte[] recordBytes;
            try
            {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                dos.writeUTF(s);
                recordBytes = outputStream.toByteArray();
                dos.close();
            }
            catch (IOException ioe) { throw new RecordStoreException(); }

            if(SaveManager.store == null)
            {
                SaveManager.initRecordStore();
                // initRecordStore closes the store and returns when seeding fails, leaving store
                // null; throwing here skips setRecord.
                if(SaveManager.store == null) throw new RecordStoreException();
                SaveManager.store.setRecord(1, recordBytes, 0, recordBytes.length);
                SaveManager.closeStore();
            }
            else SaveManager.store.setRecord(1, recordBytes, 0, recordBytes.length);
        }
        catch (RecordStoreException rse) { }
        SaveManager.data = s;
    }

    /**
     * Refreshes data through a full open-read-close cycle. If opening or reading fails, the
     * previous value of data is returned, which is null before any load or save has succeeded.
     */
    static final String getString()
    {
        initRecordStore();
        closeStore();
        return SaveManager.data;
    }

    private SaveManager() { }
}

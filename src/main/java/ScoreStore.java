/*
 * Keeps a six-entry high-score table as parallel name and score arrays and stores it as record 1
 * of the "rms" record store; it also reads an int from the "level" store. saveScores sorts the
 * arrays in place from highest to lowest score, then writes each entry as an int followed by a UTF
 * string. loadScores reads the same sequence back into the caller's arrays. The static stream and
 * byte fields are reused as scratch space, and each method opens and closes its store within the
 * call.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class ScoreStore
{
    static ByteArrayInputStream recordInput;
    static ByteArrayOutputStream recordOutput;
    static DataInputStream dataInput;
    static DataOutputStream dataOutput;

    /**
     * Default table of six placeholder names with zero scores; index i of names pairs with index i
     * of scores.
     */
    static String[] names = new String[]{"A","B","C","D","E","F"};
    static int[] scores = new int[]{0,0,0,0,0,0};

    static RecordStore scoreStore;
    static RecordStore levelStore;

    static byte[] recordBytes;

    /**
     * Swaps both arrays together whenever a later score is strictly larger, leaving the highest at
     * index 0. For scores {3,7,5} with names {A,B,C}, i=0 swaps with 7 giving {7,3,5} and {B,A,C},
     * then i=1 swaps 3 and 5 giving {7,5,3} and {B,C,A}. The loop bounds come from s, so n needs
     * at least as many entries.
     */
    static final void sortDescending(String[] n,int[] s)
    {
        for (int i = 0; i < (s.length-1); i++)
        {
            for (int j = i+1; j < (s.length); j++)
            {
                if (s[i] < s[j])
                {
                    int tempScore = s[i];
                    s[i] = s[j];
                    s[j] = tempScore;
                    String tempName = n[i];
                    n[i] = n[j];
                    n[j] = tempName;
                }
            }
        }
    }

    static final void saveScores(String[] n,int[] s)
    {
        try
        {
            scoreStore = RecordStore.openRecordStore("rms", true);
            recordOutput = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(recordOutput);
            // Sorting changes the caller's arrays, so they are ordered when this returns even if
            // the later store write fails.
            sortDescending(n,s);
            for(int i = 0; i < n.length; ++i)
            {
                dataOutput.writeInt(s[i]);
                dataOutput.writeUTF(n[i]);
            }
            recordBytes = recordOutput.toByteArray();
            // An existing first record is overwritten in place; an empty store gets a new record
            // added.
            if (scoreStore.getNumRecords() > 0)
            {
                scoreStore.setRecord(1, recordBytes, 0, recordBytes.length);
            }
            else
            {
                scoreStore.addRecord(recordBytes, 0, recordBytes.length);
            }
            scoreStore.closeRecordStore();
            dataOutput = null;
            recordOutput = null;
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
    }

    static final void loadScores(String[] n,int[] s)
    {
        try
        {
            scoreStore = RecordStore.openRecordStore("rms", true);
            if(scoreStore.getNumRecords() > 0)
            {
                recordBytes = scoreStore.getRecord(1);
                recordInput = new ByteArrayInputStream(recordBytes);
                dataInput = new DataInputStream(recordInput);
                // The count comes from n, so the record must hold at least n.length pairs in the
                // order saveScores writes them. A shorter record ends in an EOFException, which is
                // printed after the earlier entries have already been replaced.
                for(int i = 0; i < n.length; ++i)
                {
                    s[i] = dataInput.readInt();
                    n[i] = dataInput.readUTF();
                }
                dataInput = null;
                recordInput = null;
            }
            scoreStore.closeRecordStore();
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
    }

    static final void loadLevel()
    {
        try
        {
            // Opening with create set to true makes the store if it is absent; an empty store is
            // simply closed again.
            levelStore = RecordStore.openRecordStore("level", true);
            if(levelStore.getNumRecords() > 0)
            {
                recordBytes = levelStore.getRecord(1);
                recordInput = new ByteArrayInputStream(recordBytes);
                dataInput = new DataInputStream(recordInput);

                // the stored level is read but not kept
                dataInput.readInt();

                dataInput = null;
                recordInput = null;
            }
            levelStore.closeRecordStore();
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
    }
}

/*
 * Persists one string in the app-private file set.txt through the shared activity and reads it
 * back, falling back to "0" whenever the file is missing or unreadable.
 */
package animal.sounds.tier.manager;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ZaXML {


    private static final String FILENAME = "set.txt";
    /**
     * Needs prepareManager to have set the activity first. A null activity is caught and only
     * logged, and write errors are ignored.
     */
    public void PisiXml(String sa) {
        Log.d("PisiXml()", sa);

        try {
            // MODE_PRIVATE overwrites the whole file on each write.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(ResourcesManager.getInstance().activity.openFileOutput(FILENAME,Context.MODE_PRIVATE));
            outputStreamWriter.write(sa);
            outputStreamWriter.close();

        } catch (NullPointerException e) {Log.d("NullPointerExceptionXML", e.toString());}
        catch (IOException e) {}

    }

    /**
     * Joins the lines without separators, so a file holding 1 and 2 on two lines returns "12", and
     * an empty file returns an empty string. When opening or reading fails, "0" is written back
     * and returned, so the next read finds that value.
     */
    public String readFromFile(){
        String ret = "";
        try {
            InputStream inputStream = ResourcesManager.getInstance().activity.openFileInput(FILENAME);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                    Log.e("readFromFile",receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.d("File not found: ", e.toString());
            PisiXml("0");
            return "0";
        }catch (NullPointerException e) {
            Log.d("NullPointerExceptionXML", e.toString());
            PisiXml("0");
            return "0";
        } catch (IOException e) {
            Log.e("Can not read file: ", e.toString());
            PisiXml("0");
            return "0";

        }
        return ret;
    }
}

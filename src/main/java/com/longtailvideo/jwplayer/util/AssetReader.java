/*
 * Reads text files from the app's assets as UTF-8, either as one string or as a list of lines.
 * Each public reader opens the asset, hands the stream to a private helper that wraps it in a
 * BufferedReader, and closes what it opened in a finally block through closeQuietly. Errors are
 * printed rather than thrown. A missing asset gives an empty string or an empty list, and a read
 * error midway returns what was read so far.
 */
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class AssetReader
{
  public static String readAssetText(Context context, String fileName)
  {
    InputStream inputStream = null;
    try
    {

      inputStream = context.getAssets().open(fileName);

      String data = readStreamText(inputStream);

      // The finally block still runs after this return, so the stream is closed before the caller
      // gets the text.
      return data;

    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      closeQuietly(new Closeable[] { inputStream });
    }
    return "";
  }

  private static String readStreamText(InputStream inputStream)
  {
    StringBuilder text = new StringBuilder();
    BufferedReader reader = null;
    try
    {

      reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

      String s;
      while ((s = reader.readLine()) != null)
      {
        // readLine strips terminators and a "\n" is added after every line, including the last, so
        // "a\r\nb" becomes "a\nb\n".
        text.append(s);
        text.append("\n");
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      closeQuietly(new Closeable[] { reader });
    }
    return text.toString();
  }

  public static List<String> readAssetLines(Context context, String fileName)
  {

    InputStream inputStream = null;
    try
    {
      inputStream = context.getAssets().open(fileName);

      return readStreamLines(inputStream);

    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      closeQuietly(new Closeable[] { inputStream });
    }
    return new ArrayList();
  }

  private static List<String> readStreamLines(InputStream inputStream)
  {
    ArrayList<String> lines = new ArrayList<>();
    BufferedReader reader = null;
    try
    {
      reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

      String s;
      // Lines are stored without their terminators, and each one is read in full before it is
      // added.
      while ((s = reader.readLine()) != null)
      {

        lines.add(s);
      }
    }
    catch (final IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      closeQuietly(new Closeable[] { reader });
    }
    return lines;
  }

  public static void closeQuietly(final Closeable... array) {
    for (int i = 0; i <= 0; ++i) {
      final Closeable closeable = array[0];
      if (closeable != null) {
        try {
          // A failure to close is printed, not thrown, so a finally block that calls this cannot
          // replace the result or the exception of the method.
          closeable.close();
        }
        catch (final IOException ex) {
          ex.printStackTrace();
        }
      }
    }
  }
}

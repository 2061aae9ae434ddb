/*
 * Reads a raw resource as UTF-8 text line by line and returns it as one String, with "\n" after
 * each line. If the stream is null or reading fails, it returns the empty-string constant instead.
 */
package com.fensabex.railways.app.util;

import android.content.Context;

import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/** Reads HTML strings from raw resources. */
public class InfoReader {
	/**
	 * Read html from a raw resource.
	 *
	 * @param resourceId the raw resource id
	 * @param context the context
	 * @return the string
	 */
	public static String readHTMLFromAssets(int resourceId,Context context ){
		// This stays the result unless the whole read succeeds. htmlString is assigned only after
		// the loop, so an IOException partway through gives the empty value, not partial text.
		String htmlString = RailConstants.EMPTY_STRING;
        BufferedReader reader = null;
        try {
			InputStream is = context.getResources().openRawResource(resourceId);
			if (is != null) {

			    StringBuilder sb = new StringBuilder();
			    String line;
			    reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			    while ((line = reader.readLine()) != null) {
			        // readLine strips line endings, so each line gets "\n" again, the last one
			        // included. For example, "a\r\nb" becomes "a\nb\n".
			        sb.append(line).append("\n");
			    }

			    htmlString = sb.toString();
			}

			
		} catch (UnsupportedEncodingException e) {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e1) {
					
				}
		} catch (IOException e) {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e1) {
					
				}
		} finally {
			// The finally block closes the reader on every path. Closing it again after a catch
			// has already closed it has no effect, as Closeable specifies.
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
				}
		}
		
		return htmlString;
	}
}

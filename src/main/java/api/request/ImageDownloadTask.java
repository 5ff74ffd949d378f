/*
 * Downloads one image over HTTP on a background thread, reads the whole body into memory, and
 * decodes it into a Bitmap only when its byte count is at most maxSize. A non-200 response, an
 * oversized body or any exception leaves the result null. The input stream and the connection are
 * closed in finally on every path. onPostExecute only casts the result and passes it to the
 * superclass.
 */
package api.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import integration.check.Logger;
import util.StreamUtils;

/**
 * Downloads an image from a URL and rejects it if its size is greater than
 * the maximum size given in parameter.
 */
public class ImageDownloadTask extends AsyncTask
{

	/**
	 * Size limit in bytes. It is compared with the number of bytes downloaded, not with the
	 * decoded bitmap's size.
	 */
	public Integer maxSize;
	public String url;
	public final Logger logger = new Logger(ImageDownloadTask.class);

	/**
	 * Instantiates a new Image download task.
	 */
	public ImageDownloadTask(String url, Integer maxSize)
	{
		this.url = url;
		this.maxSize = maxSize;
	}

	@Override
	public Bitmap doInBackground(Object[] vals)
	{
		Bitmap bitmap = null;
		InputStream in = null;
		HttpURLConnection connection = null;

		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setReadTimeout(25000);
			final int responseCode = connection.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				in = connection.getInputStream();

				// Check image size
				final byte[] imageBytes = StreamUtils.toByteArray(in);


				int imageSize = imageBytes.length;
				// The comparison is strict, so with maxSize 500000 a body of exactly 500000 bytes
				// is still decoded.
				if (imageSize > maxSize)
				{
					logger.debug("Image size is greater than the allowed specifications. Actual Image Size  : " + imageSize + "B , Maximum Allowed Size : " + maxSize + "B .");
				}
				else
				{
					logger.debug("Image size :" + imageSize + " B .");
					// BitmapFactory returns null when the bytes are not a decodable image, so a
					// 200 response can still produce a null result.
					bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				}
			}

		}
		catch (final Exception e)
		{
			logger.debug("Error downloading image from " + url);
			e.printStackTrace();
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (final IOException e)
				{
					e.printStackTrace();
				}
			}

			if (connection != null)
			{
				connection.disconnect();
			}
		}

		return bitmap;
	}

	@Override
	public void onPostExecute(Object result)
	{
		super.onPostExecute((Bitmap) result);
	}

}

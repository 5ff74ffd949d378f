/*
 * Sends an ApiRequest through HttpURLConnection, retrying on failure, and wraps the outcome in a
 * TypedPayload. Each attempt opens a fresh connection, writes a JSON body for POST or streams a
 * file for PUT, then reads the reply. In-app template requests have their reply written to a file
 * by downloadFile; other requests have it parsed by readResponseJson. downloadFile keeps its
 * target directory on the instance and uses isInsideDirectory to stop a file name from escaping
 * that directory.
 */
package api.request;

import android.content.Context;

import com.norlenor.NorleNor;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.Map;

import integration.check.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RequestExecutor
{
	public static final Logger logger = new Logger(RequestExecutor.class);
	/**
	 * Maximum number of failed attempts before executeRequest gives up and returns null.
	 */
	public static final int maxRetries = 10;
	public final Context context;
	/**
	 * Created lazily by downloadFile and recreated if it stops being a directory.
	 */
	public File downloadDirectory = null;

	/**
	 * Instantiates a new Request executor.
	 *
	 * @param context the context
	 */
	public RequestExecutor(Context context)
	{
		this.context = context;
	}

	/**
	 * Executes a Request and returns the corresponding Response.
	 *
	 * @param validRequest the request
	 * @return the request response, or null if every attempt failed, the retry wait was interrupted
	 * or the response has no body
	 */
	public TypedPayload executeRequest(ApiRequest validRequest)
	{
		TypedPayload response = null;
		int attempt = 0;
		int statusCode;

		do
		{
			logger.debug("[" + validRequest.url + "] Launch request " + attempt);

			// The payload is logged pretty-printed with a two-space indent, falling back to the
			// compact form if indenting throws.
			if (validRequest.method.equals(HttpMethod.POST) && (validRequest.body.json != null))
			{
				String payloadString;

				try
				{
					payloadString = validRequest.body.json.toString(2);
				}
				catch (JSONException e)
				{
					payloadString = validRequest.body.json.toString();
				}

				logger.debug("[" + validRequest.url + "] Payload to send :" + "\n" + payloadString);
			}

			// Cleared on each attempt so a connection from a previous attempt is never reused. If
			// writing the body fails after the connection opens, the connection is kept and the
			// attempt still goes on to connect().
			validRequest.connection = null;

			OutputStream out = null;
			try
			{
				validRequest.connection = (HttpURLConnection) validRequest.url.openConnection();

				//set timeout for the connection
				validRequest.connection.setConnectTimeout(25000);
				validRequest.connection.setReadTimeout(25000);

				// set method (GET, POST...)
				validRequest.connection.setRequestMethod(validRequest.method.toString());

				// set headers
				for (Map.Entry<String, String> entry : validRequest.headers.headers().entrySet())
				{
					validRequest.connection.setRequestProperty(entry.getKey(), entry.getValue());
				}
				// set body
				if (validRequest.method.equals(HttpMethod.POST) && (validRequest.body.json != null))
				{
					validRequest.connection.setDoOutput(true);
					out = validRequest.connection.getOutputStream();
					out.write((validRequest.body.json.toString()).getBytes());
					out.flush();
				}
				else if (validRequest.method.equals(HttpMethod.PUT) && validRequest.body.file != null)
				{
					validRequest.connection.setDoOutput(true);
					out = validRequest.connection.getOutputStream();
					FileInputStream is = new FileInputStream(validRequest.body.file);
					BufferedInputStream bfs = new BufferedInputStream(is);
					try
					{
						// Uses a 1 MiB copy buffer. read returns -1 at end of file, which ends the
						// loop.
						byte[] buf = new byte[1024 * 1024];
						int len;
						while ((len = bfs.read(buf)) > 0)
						{
							out.write(buf, 0, len);
						}
					}
					finally
					{
						bfs.close();
						is.close();
					}
				}
			}
			catch (ProtocolException exception)
			{
				validRequest.log.log("Invalid HTTP protocol ", NorleNor.Severity.Error);
			}
			catch (IOException ioe)
			{
				validRequest.log.error("Cannot open connection", ioe);
			}
			finally
			{
				try
				{
					if (out != null)
					{
						out.close();
					}
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}

			HttpURLConnection connection = validRequest.connection;

			// Null only when openConnection failed. The bare TypedPayload's status then decides
			// whether to retry.
			if (connection == null)
			{
				// This payload carries no status code from a server; its type alone decides at the
				// retry check whether to try again.
				response = new TypedPayload();
				logger.log("Error occurred connecting to server.", NorleNor.Severity.Error);

			}
			else
			{
				try
				{
					//try to connect to the server with the settings above
					connection.connect();

					statusCode = connection.getResponseCode();


					// error and not-modified responses carry no body
					if (statusCode >= 400 && statusCode < 600 || statusCode == 304)
					{
						response = new TypedPayload.JsonPayload(statusCode, null);
					}
					else
					{
						// download requests write the response body to a file
						if (validRequest instanceof CampaignRequest.InAppTemplateRequest)
						{
							final File downloadFile = downloadFile(((CampaignRequest.InAppTemplateRequest) validRequest).template.identifier, connection);
							response = new TypedPayload.FilePayload(statusCode, downloadFile);
						}
						else
						// parse the JSON body
						{
							// readResponseJson never returns null. An empty or unparseable body
							// becomes an empty JSONObject, so a 200 reply with bad JSON is still
							// returned as {}.
							JSONObject result = readResponseJson(connection);
							response = new TypedPayload.JsonPayload(statusCode, result);

						}
					}
				}
				catch (Exception e)
				{
					response = new TypedPayload();
					logger.error("Error occurred connecting to server.", e);
				}
			}

			if (connection != null)
			{
				connection.disconnect();
			}

			// The payload's type, rather than the HTTP code read above, decides whether to retry.
			// This also covers the paths where no server status was read.
			statusCode = response.type;
			logger.debug("[" + validRequest.url + "] HTTP code status : " + statusCode);

			if (statusCode == -1 || (statusCode >= 400 && statusCode < 600))
			{
				attempt++;

				//retry after a bit more time
				long attemptAwait = Math.min(attempt * 5000 * attempt, 300000);
				logger.debug("[" + validRequest.url + "] Request attempt n°" + (attempt - 1) + " failed. Will retry in " + (double) attemptAwait * 1.0 / 1000.0 + " seconds");
				try
				{
					Thread.sleep(attemptAwait);
				}
				catch (InterruptedException ie)
				{
					logger.error("Exception while waiting for next retry", ie);
					// An interrupted wait abandons the request at once instead of trying again.
					return null;
				}
			}
			else
			{
				break;
			}
		}
		while (attempt < maxRetries);

		// every attempt failed
		if (attempt >= maxRetries)
		{
			return null;
		}

		Object body = response.payload;

		if (body != null)
		{
			try
			{
				// Only JSON objects are pretty-printed for the log. Any other payload, such as a
				// downloaded file, goes through the catch and is logged with toString.
				if (body instanceof JSONObject)
				{
					body = ((JSONObject) body).toString(2);
				}
				else
				{
					throw new JSONException("Response is not a JSON object");
				}
			}
			catch (JSONException e)
			{
				body = body.toString();
			}
			logger.debug("[" + validRequest.url + "] Response received :" + "\n" + body);
		}
		else
		{
			// A 304 or any other reply without a payload is reported to the caller as null, the
			// same as a failed request.
			logger.debug("[" + validRequest.url + "] No response received");
			return null;
		}

		return response;
	}

	public final JSONObject readResponseJson(HttpURLConnection connection)
	{
		final StringBuilder builder = new StringBuilder(1024);

		InputStream in = null;
		InputStreamReader inputStream = null;
		BufferedReader buffer = null;

		try
		{
			in = new BufferedInputStream(connection.getInputStream());
			inputStream = new InputStreamReader(in);
			buffer = new BufferedReader(inputStream);

			// Read response
			String line;
			while ((line = buffer.readLine()) != null)
			{
				builder.append(line);
			}

		}
		catch (IOException ioe)
		{
			if (ioe instanceof SocketTimeoutException)
			{
				logger.error("Timeout raised from reading the result of the following request " + connection.getURL(), ioe);
			}
			else
			{
				logger.error("I/O error exception occurred.", ioe);
			}
		}
		finally
		{
			try
			{
				if (buffer != null)
				{
					buffer.close();
				}

				if (inputStream != null)
				{
					inputStream.close();
				}
				if (in != null)
				{
					in.close();
				}
			}
			catch (Exception e)
			{
				logger.log(e.toString(), NorleNor.Severity.Error);
			}
		}

		JSONObject jObject;
		try
		{
			// Convert the String response to a JSON object,
			// in case the conversion fail throws a JSONException
			jObject = new JSONObject(new JSONTokener(builder.toString()));
		}
		catch (JSONException e)
		{
			logger.error("Failed to parse the server response for the following request " + connection.getURL(), e);
			//create a new empty Json Object
			jObject = new JSONObject();
		}
		return jObject;
	}

	/**
	 * Writes the response body into the download directory.
	 * Returns the destination file (also when it already existed),
	 * or null if the directory is unusable or the download failed.
	 */
	public final File downloadFile(String fileName, HttpURLConnection connection)
	{
		// The directory is resolved once and reused, but rebuilt under the external cache
		// directory if it was deleted in the meantime.
		if (downloadDirectory == null || !downloadDirectory.isDirectory())
		{
			downloadDirectory = new File(context.getExternalCacheDir(), "DownloadsNorleNor");

			logger.debug("InApp template download directory : " + downloadDirectory.getAbsolutePath());

			if (!downloadDirectory.exists())
			{
				if (downloadDirectory.mkdirs() == false)
				{
					logger.log("Couldn't create InApp template directory. InApp template campaigns will not be displayed", NorleNor.Severity.Error);
				}
			}
		}


		// If mkdirs failed, this test is false and the method falls through to return null.
		if (downloadDirectory.isDirectory())
		{

			File destination = new File(downloadDirectory, fileName);
			// A name that resolves outside the download directory, such as "../x", is refused.
			if (!isInsideDirectory(downloadDirectory, destination))
			{
				logger.log("Invalid campaign file name : " + fileName, NorleNor.Severity.Error);
				return null;
			}
			final String filePath = destination.getAbsolutePath();

			logger.debug("File destination : " + filePath);

			boolean isCreate = false;
			try
			{
				// createNewFile returns false when the file already exists. In that case the
				// existing file is returned without reading the response body.
				isCreate = destination.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				logger.log("Error in creating the file to the following destination : " + filePath, NorleNor.Severity.Error);
				return null;
			}
			if (isCreate)
			{

				InputStream input = null;
				FileOutputStream fileOutput = null;
				try
				{
					input = connection.getInputStream();
					fileOutput = new FileOutputStream(destination);
					byte[] buffer = new byte[65536];
					int bufferLength = 0;
					while ((bufferLength = input.read(buffer)) > 0)
					{
						fileOutput.write(buffer, 0, bufferLength);
					}

					fileOutput.close();
					input.close();
					logger.debug("Downloaded campaign file with success.");
				}
				catch (Exception e)
				{
					e.printStackTrace();
					logger.debug("Error in downloading campaign file:" + e.getMessage());
					// A partial file is deleted so that a later call does not treat it as an
					// existing, complete download.
					if (destination.exists())
						destination.delete();

					destination = null;
				}
				finally
				{
					try
					{
						if (fileOutput != null)
							fileOutput.close();

						if (input != null)
							input.close();
					}
					catch (Exception e)
					{
						logger.log(e.toString(), NorleNor.Severity.Error);
					}
				}

				return destination;
			}
			else
			{
				logger.log("Error in creating the file to the following destination : " + filePath + ". File already exists.", NorleNor.Severity.Error);
				return destination;
			}
		}

		return null;
	}

	private static boolean isInsideDirectory(File directory, File file)
	{
		try
		{
			final String base = directory.getCanonicalPath();
			final String path = file.getCanonicalPath();
			// The separator is appended before matching so that a sibling directory sharing the
			// prefix, such as DownloadsNorleNorX, is not accepted. The directory itself also fails
			// this test, because its path lacks the trailing separator.
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		}
		catch (IOException e)
		{
			// A path whose canonical form cannot be resolved is treated as lying outside the
			// directory.
			return false;
		}
	}
}

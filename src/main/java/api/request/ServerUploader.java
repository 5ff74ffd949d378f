/*
 * Sends the SDK's server requests through one RequestExecutor built from the core's context,
 * tagging each with the api mode read once at construction. It downloads in-app template archives
 * and unpacks them into per-campaign cache folders, asks the server whether a heap dump is wanted
 * and which chunks it already has, uploads heap dump chunks, and uploads attribute values.
 * Campaign errors go to the session manager in the public logManager field, which is set after
 * construction and may be null. The heap dump calls throw on a missing response or unreadable
 * JSON, while the template and attribute calls return false instead.
 */
package api.request;

import com.norlenor.NorleNor;

import app.campaign.TemplateCampaign;
import app.logger.LogEntry;
import app.logger.SessionManager;
import app.core2.UrlManager;
import app.core2.AnalyticsCore;
import integration.check.Logger;
import app.attribute.Attribute;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerUploader
{
  /**
   * Kept for its database, which is used to delete campaigns whose templates cannot be used.
   */
  public final AnalyticsCore config;
  public final UrlManager urlManager;
  public final RequestExecutor requestExecutor;
  /**
   * Not final and not set by the constructor; every use checks it for null first.
   */
  public SessionManager logManager;
  public final NorleNor.ApiMode apiMode;
  public static final Logger logger = new Logger(ServerUploader.class);

  /**
   * The core's urlManager, context and configuration must already be set, since they are read
   * here; the api mode is read once and kept.
   */
  public ServerUploader(AnalyticsCore config)
  {
    urlManager = config.urlManager;
    requestExecutor = new RequestExecutor(config.context);
    apiMode = config.configuration.getApiMode();
    this.config = config;
  }

  /**
   * Handles each campaign on its own, so one failure does not stop the rest; returns true if at
   * least one template unpacked and CacheFolders.isReady accepted it.
   */
  public boolean downloadTemplates(List<TemplateCampaign> campaigns, boolean reportErrors)
  {
    boolean bool = false;
    Iterator localIterator = campaigns.iterator();
    while (localIterator.hasNext())
    {
      TemplateCampaign campaign = (TemplateCampaign)localIterator.next();
      CampaignRequest.InAppTemplateRequest localInAppTemplateRequest = new CampaignRequest.InAppTemplateRequest(apiMode, campaign);

      Object localObject1 = null;
      TypedPayload.FilePayload localFileHttpResponse = null;
      // true once at least one file of the template has been extracted
      boolean unzipped = false;
      localFileHttpResponse = (TypedPayload.FilePayload)this.requestExecutor.executeRequest(localInAppTemplateRequest);
      if (localFileHttpResponse != null) {
        // The payload is the downloaded archive; the cast assumes the executor returns a file
        // payload for this request.
        localObject1 = (File)localFileHttpResponse.payload;
      }
      if (localObject1 != null) {
        String str1 = campaign.identifier;
        File localFile1 = CacheFolders.zipFile(str1);
        // renameTo reports failure by returning false rather than throwing; in that case the error
        // is only reported and the campaign is kept.
        if (((File)localObject1).renameTo(localFile1))
        {
          ZipFile localZipFile = null;
          BufferedInputStream localBufferedInputStream = null;
          FileOutputStream localFileOutputStream = null;
          BufferedOutputStream localBufferedOutputStream = null;
          File localFile2 = CacheFolders.outputFile(str1);
          String str2 = localFile1.getAbsolutePath();
          String str3 = localFile2.getAbsolutePath();
          File localFile3 = new File(str2);
          try
          {
            // If the archive is missing, unzipped stays false and the campaign is deleted below.
            if (localFile3.exists())
            {
              localZipFile= new ZipFile(localFile3);
              for (Enumeration localEnumeration = localZipFile.entries(); localEnumeration.hasMoreElements(); )
              {
                ZipEntry localZipEntry = (ZipEntry) localEnumeration.nextElement();
                File localFile4 = new File(str3, localZipEntry.getName());
                // an entry resolving outside the output folder (zip slip) fails the whole template
                if (!localFile4.getCanonicalPath().startsWith(str3 + File.separator))
                {
                  // Setting false here also overrides true from earlier entries, so one unsafe
                  // entry makes the whole template count as failed.
                  unzipped = false;
                  break;
                }
                // For a directory entry only its parent is made; its own folder appears once a
                // file inside it is written.
                localFile4.getParentFile().mkdirs();
                if (!localZipEntry.isDirectory())
                {
                  localBufferedInputStream = new BufferedInputStream(localZipFile.getInputStream(localZipEntry));
                  // Reuses localObject1 as a 16 KiB copy buffer; the downloaded File reference is
                  // no longer needed once it has been renamed.
                  localObject1 = new byte[16384];
                  int m = 0;
                  localFileOutputStream = new FileOutputStream(localFile4);
                  localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream, 16384);
                  for (; ; )
                  {
                    // read returns -1 at end of entry and otherwise at most 16384 bytes, so a
                    // 40000-byte entry can be copied as 16384, 16384 and 7232 bytes.
                    m = localBufferedInputStream.read((byte[])localObject1, 0, 16384);
                    if (m == -1) {
                      break;
                    }
                    localBufferedOutputStream.write((byte[])localObject1, 0, m);
                  }
                  localBufferedOutputStream.flush();
                  // Closing the buffered output also closes the FileOutputStream under it; each
                  // file entry gets new streams, so the finally block only sees the last ones.
                  localBufferedOutputStream.close();
                  localBufferedInputStream.close();
                  // Only a regular file sets this, so an archive holding only directories counts
                  // as a failure.
                  unzipped = true;
                }
              }
            }
          }
          catch (IOException e)
          {
            unzipped = false;
            e.printStackTrace();
          }
          finally
          {
            // Closes whatever the loop left open after an exception; errors while closing are only
            // printed.
            try
            {
              if (localBufferedInputStream != null) {
                localBufferedInputStream.close();
              }
              if (localFileOutputStream != null) {
                localFileOutputStream.close();
              }
              if (localZipFile != null) {
                localZipFile.close();
              }
              if (localBufferedOutputStream != null) {
                localBufferedOutputStream.close();
              }
            }
            catch (IOException e)
            {
              e.printStackTrace();
            }
          }
          // Reached for an unsafe entry, an I/O error, a missing archive or an archive with no
          // regular files; the campaign is always deleted, and the report depends on reportErrors.
          if (!unzipped)
          {
            if (reportErrors)
            {
              reportCampaignError(str1, "Found a zip slip security issue while unzipping template for campaign " + str1);
            }
            campaign.deleteFromDatabase(this.config.database);
          }
          else if (CacheFolders.isReady(campaign))
          {
            // Success also needs the cache folders to be judged ready for this campaign.
            bool = true;
          }
        }
        else if (reportErrors)
        {
          reportCampaignError(campaign.identifier, "Unable to move " + ((File)localObject1).getAbsolutePath() + " to " + localFile1.getAbsolutePath());
        }
      }
      else if (localFileHttpResponse != null)
      {
        if (reportErrors)
        {
          // A response without a file is only reported; the campaign is kept, and the status shown
          // comes from the payload's type field.
          reportCampaignError(campaign.identifier, "Couldn't load template (Http response status code : " + localFileHttpResponse.type + ")");
        }
      }
      else if (reportErrors)
      {
        // With no response at all, both the report and the deletion happen only when reportErrors
        // is true.
        reportCampaignError(campaign.identifier, "Unable to load template");
        campaign.deleteFromDatabase(this.config.database);
      }
    }
    // The downloaded event is logged once per call, not once per campaign.
    if (bool)
    {
      SessionManager localLogManager = this.logManager;
      if (localLogManager != null && reportErrors) {
        localLogManager.logEvent(LogEntry.LogType.AUTOMATIC, "FALogNameInAppTemplatesDownloaded");
      }
    }
    return bool;
  }

  /**
   * Returns the chunk names the server already holds, or null when it does not want the dump; for
   * {"success":true,"send_file":true,"uploaded_chunks":["0","2"]} the result is {"0","2"}.
   */
  public String[] getUploadedChunks(Date dumpDate)
          throws Exception
  {
    HeapDumpRequest localHttpRequest = new HeapDumpRequest(apiMode, urlManager.getHeapDumpUrl(), dumpDate);
    TypedPayload.JsonPayload localJsonHttpResponse = (TypedPayload.JsonPayload)this.requestExecutor.executeRequest(localHttpRequest);
    if (localJsonHttpResponse == null) {
      throw new Exception("HTTPRequester.send() for HeapDump request returned a null HTTPResponse");
    }
    JSONObject localJSONObject = (JSONObject)localJsonHttpResponse.payload;
    if (localJSONObject == null) {
      throw new Exception("HTTPResponse.getResult() for HeapDump request returned a null JSONObject");
    }
    try
    {
      // && short-circuits, so send_file is read only after success is true; a missing or
      // non-boolean key throws JSONException, which is wrapped below.
      if ((localJSONObject.getBoolean("success")) && (localJSONObject.getBoolean("send_file")))
      {
        JSONArray localJSONArray = localJSONObject.getJSONArray("uploaded_chunks");
        String[] arrayOfString = new String[localJSONArray.length()];
        for (int i = 0; i < localJSONArray.length(); i++) {
          arrayOfString[i] = localJSONArray.getString(i);
        }
        return arrayOfString;
      }
      // null differs from an empty array: an empty array means the file is wanted but no chunk has
      // arrived yet.
      return null;
    }
    catch (JSONException localJSONException)
    {
      throw new Exception("Error parsing JSON for HeapDump request", localJSONException);
    }
  }

  /**
   * Same request as getUploadedChunks but with a null date; only the send_file flag is returned.
   */
  public boolean shouldSendHeapDump()
          throws Exception
  {
    HeapDumpRequest localHttpRequest = new HeapDumpRequest(apiMode, urlManager.getHeapDumpUrl(), null);
    TypedPayload.JsonPayload localJsonHttpResponse = (TypedPayload.JsonPayload)this.requestExecutor.executeRequest(localHttpRequest);
    if (localJsonHttpResponse == null) {
      throw new Exception("HTTPRequester.send() for HeapDump request returned a null HTTPResponse");
    }
    JSONObject localJSONObject = (JSONObject)localJsonHttpResponse.payload;
    if (localJSONObject == null) {
      throw new Exception("HTTPResponse.getResult() for HeapDump request returned a null JSONObject");
    }
    try
    {
      if (localJSONObject.getBoolean("success")) {
        return localJSONObject.getBoolean("send_file");
      }
      return false;
    }
    catch (JSONException localJSONException)
    {
      throw new Exception("Error parsing JSON for HeapDump request", localJSONException);
    }
  }

  /**
   * Falls back to the local logger when no session manager has been set, so the error is not lost
   * silently.
   */
  public void reportCampaignError(String campaignId, String message)
  {
    SessionManager localLogManager = this.logManager;
    if (localLogManager != null) {
      localLogManager.logCampaignError(campaignId, message);
    } else {
      logger.log("Unable to send the FALogNameCampaignError (" + message + ") because logManager is null", NorleNor.Severity.Error);
    }
  }

  /**
   * Returns the server's success flag; a missing response, a missing payload or an unreadable flag
   * all give false.
   */
  public boolean uploadAttributeValues(List<Attribute> attributes, String language)
  {
    URL attributesAttributeUrl;
    // Locking on urlManager makes the scheme, sor fields, host and prefix come from one consistent
    // state.
    synchronized (urlManager)
    {
      String pathPrefix = urlManager.getPathPrefix();
      // The URL is scheme + "://" + host + prefix + "/api/attribute_values", with "sor-" + sorName
      // placed directly after "://" in sor mode.
      attributesAttributeUrl = urlManager.toUrl(urlManager.scheme
              + (urlManager.sorMode ? "://sor-" + urlManager.sorName : "://")
              + urlManager.getHost() + pathPrefix + "/api/attribute_values");
    }
    UserAttributesRequest localUserAttributesRequest =
            new UserAttributesRequest(apiMode, attributes, attributesAttributeUrl, language);
    TypedPayload.JsonPayload localJsonHttpResponse =
            (TypedPayload.JsonPayload)this.requestExecutor.executeRequest(localUserAttributesRequest);
    if (localJsonHttpResponse != null)
    {
      JSONObject localJSONObject = (JSONObject)localJsonHttpResponse.payload;
      if (localJSONObject != null)
      {
        try
        {
          return localJSONObject.getBoolean("success");
        }
        catch (Exception localException)
        {
          // Catches any exception, not just JSONException, and logs the whole response body before
          // falling through to false.
          logger.log("Cannot read attributes upload responses : " + localJSONObject.toString(), NorleNor.Severity.Error);
        }
      }
    }
    return false;
  }

  /**
   * Unlike uploadAttributeValues, a null response, a null payload or a missing success key throws,
   * and the message names the chunk file's path.
   */
  public boolean uploadHeapDumpChunk(Date dumpDate, File chunkFile, String checksum)
          throws Exception
  {
    HeapDumpChunkRequest localHttpRequest = new HeapDumpChunkRequest(apiMode, urlManager.getHeapDumpUrl(), dumpDate, checksum, chunkFile);
    TypedPayload.JsonPayload localJsonHttpResponse = (TypedPayload.JsonPayload)this.requestExecutor.executeRequest(localHttpRequest);
    if (localJsonHttpResponse == null) {
      throw new Exception("HTTPRequester.send() for HeapDumpChunk request returned a null HTTPResponse (" + chunkFile.getAbsolutePath() + ")");
    }
    JSONObject localJSONObject = (JSONObject)localJsonHttpResponse.payload;
    if (localJSONObject == null) {
      throw new Exception("HTTPResponse.getResult() for HeapDumpChunk request returned a null JSONObject (" + chunkFile.getAbsolutePath() + ")");
    }
    try
    {
      return localJSONObject.getBoolean("success");
    }
    catch (JSONException localJSONException)
    {
      throw new Exception("Error parsing JSON for HeapDumpChunk request", localJSONException);
    }
  }
}

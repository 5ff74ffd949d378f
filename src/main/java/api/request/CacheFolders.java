package api.request;

import android.content.Context;

import app.campaign.Campaign;
import app.campaign.TemplateCampaign;
import integration.check.Logger;

import java.io.File;

/**
 * Maps campaign identifiers to the input (zip) and output (unzipped) cache directories.
 */
public class CacheFolders
{

	public static final Logger logger = new Logger(CacheFolders.class);

	public static File inDir = null;
	public static File outDir = null;

	public static File outputFile(String filename)
	{
		// Characters outside the allowed set become "_", so "a b" and "a/b" both map to "a_b".
		// Dots are kept.
		return new File(outDir, filename.replaceAll("[^a-zA-Z0-9-_\\.]", "_"));
	}

	public static File zipFile(String filename)
	{
		// Same sanitising as outputFile, plus a ".zip" suffix.
		return new File(inDir, filename.replaceAll("[^a-zA-Z0-9-_\\.]", "_") + ".zip");
	}

	/**
	 * Init directories.
	 *
	 * @param context the context
	 */
	public static void initDirectories(Context context)
	{
		// Until this runs, both directories are null and the helpers above resolve names with no
		// parent directory.
		inDir = new File(context.getExternalCacheDir(), "fa_in");
		if (!inDir.exists())
		{
			inDir.mkdirs();
		}
		outDir = new File(context.getExternalCacheDir(), "fa_out");
		if (!outDir.exists())
		{
			outDir.mkdirs();
		}

		logger.debug("INDEX OUTPUT :" + outDir.getAbsolutePath());
	}

	/**
	 * Checks whether a template campaign has been downloaded and unzipped,
	 * i.e. its output directory contains an index.html. Other campaigns are always ready.
	 *
	 * @param campaign the campaign
	 * @return the boolean
	 */
	public static boolean isReady(Campaign campaign)
	{
		if (campaign instanceof TemplateCampaign)
		{
			File outputDirectory = outputFile(campaign.identifier);
			if (!outputDirectory.exists())
			{
				return false;
			}
			// A template counts as ready only once its unzipped index.html exists.
			File indexOutput = new File(outputDirectory.getAbsolutePath() + "/index.html");
			if (!indexOutput.exists())
			{
				return false;
			}

		}
		return true;
	}
}

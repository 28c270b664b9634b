/*
 * Resolves files in the app's cache directory and computes an MD5 hex digest of a file's contents.
 * calculateMD5 returns null when the digest algorithm or the file can't be obtained, rethrows read
 * failures as RuntimeException, and closes the stream in a finally block once it is open.
 */
package com.evlavo.directinsurance.utils;

import com.evlavo.directinsurance.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class manages all the things related to files operations
 */
public class FilesUtil {

    private static final String TAG = "FileUtil";

    public static File getExternalFile(String fileName) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used instead.
        File cacheDir = App.self().getExternalCacheDir();
        if (null == cacheDir) {
            cacheDir = App.self().getCacheDir();
        }
        return new File(cacheDir, fileName);
    }

    public static String calculateMD5(File updateFile) {
        final int BUFFER_SIZE = 8192;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Debug.error(TAG, "Exception while getting digest" + e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(updateFile);
        } catch (FileNotFoundException e) {
            Debug.error(TAG, "Exception while getting FileInputStream" + e);
            return null;
        }

        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        String output = null;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 reads the 16 digest bytes as a positive number, so no minus sign appears;
            // toString(16) drops leading zeros, e.g. a first byte of 0x0A gives 31 digits, which
            // the padding below restores.
            BigInteger bigInt = new BigInteger(1, md5sum);
            output = bigInt.toString(16);
            // Fill to 32 chars
            output = String.format("%32s", output).replace(' ', '0');
            Debug.log("md5: " + output);
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Debug.error(TAG, "Exception on closing MD5 input stream" + e);
            }
        }
        return output;

    }

}

package app.battery;

import java.io.FileInputStream;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

public final class FileHasher {

    // Hashes the file's contents with MD5 and returns the digest as hex text.
    public static final String computeMd5(String path) {
        String hex = "";
        byte[] digestBytes;
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            // Reads in chunks of 100024 bytes. A read of 0 bytes adds nothing and the loop reads
            // again, while -1 marks the end of the file.
            byte[] buffer = new byte[100024];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    md5.update(buffer, 0, read);
                }
                if (read == -1) {
                    fileInputStream.close();
                    byte[] digest = md5.digest();
                    Intrinsics.checkNotNullExpressionValue(digest, "mesdigest.digest()");
                    digestBytes = digest;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file or no MD5 provider, is printed and the path is
            // returned in place of a digest, so a file that cannot be read matches no other file.
            // The method returns a string rather than throwing.
            String message = "Exception :" + e;
            System.out.println(message);
            return path;
        }
        int length = digestBytes.length;
        for (int i = 0; i < length; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(hex);
            sb.append(Integer.toString((digestBytes[i] & 255) + 256, 16).substring(1));
            hex = sb.toString();
        }
        return hex;
    }
}

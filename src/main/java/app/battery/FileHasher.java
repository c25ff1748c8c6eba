package app.battery;

import java.io.FileInputStream;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

public final class FileHasher {

    // Hashes the file's contents with MD5 and returns the digest as hex text.
    public static final String computeMd5(String str) {
        String str2 = "";
        byte[] bArr;
        try {
            FileInputStream fileInputStream = new FileInputStream(str);
            // Reads in chunks of 100024 bytes. A read of 0 bytes adds nothing and the loop reads
            // again, while -1 marks the end of the file.
            byte[] bArr2 = new byte[100024];
            MessageDigest instance = MessageDigest.getInstance("MD5");
            while (true) {
                int read = fileInputStream.read(bArr2);
                if (read > 0) {
                    instance.update(bArr2, 0, read);
                }
                if (read == -1) {
                    fileInputStream.close();
                    byte[] digest = instance.digest();
                    Intrinsics.checkNotNullExpressionValue(digest, "mesdigest.digest()");
                    bArr = digest;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file or no MD5 provider, is printed and the path is
            // returned in place of a digest, so a file that cannot be read matches no other file.
            // The method returns a string rather than throwing.
            String message = "Exception :" + e;
            System.out.println((Object) message);
            return str;
        }
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append(Integer.toString((bArr[i] & 255) + 256, 16).substring(1));
            str2 = sb.toString();
        }
        return str2;
    }
}

/*
 * Reads a whole asset file into memory in 1 KB chunks and decodes it as UTF-8. Any IOException
 * from opening or reading gives an empty string, and an opened stream is always closed.
 */
package api;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	/**
	 * 读取assets中的文件
	 * @param context 上下文
	 * @param path assets中的路径
	 * @return 文件的全部文本（UTF-8），读取失败时返回""
	 */
	public static String readFromAssets(Context context, String path) {
		try {
			InputStream in = context.getAssets().open(path);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return "";
		}
	}
}

/*
 * Initialises Fresco when the app starts, then copies the bundled SQLite database from
 * assets/databases into the app's database directory. The copy is skipped once the file exists, so
 * later code can open the database by name through the standard database path.
 */
package com.evvilio.sixpence.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        initData();
    }

    public void initData() {
        try {
            // Copy errors are caught inside the method; an exception reaching here comes from
            // flushing or closing the streams and is only logged.
            CopySqliteFileFromRawToDatabases("sixpence.db");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取assets文件夹中的db文件到系统数据库文件夹中
     *
     * @param SqliteFileNameInRaw 目标db文件名
     */
    public String CopySqliteFileFromRawToDatabases(String SqliteFileNameInRaw) throws IOException {

        // The target folder comes from getDatabasePath, the same place the platform looks when the
        // database is opened by name.
        File destDir = getDatabasePath(SqliteFileNameInRaw).getParentFile();
        if (!destDir.exists() || !destDir.isDirectory()) {
            destDir.mkdirs();
        }

        File file = new File(destDir, SqliteFileNameInRaw);

        // An existing file is never overwritten, so a changed asset does not replace a copied
        // database.
        if (!file.exists()) {
            //getAssets()得到assets文件夹的管理者；input为assets/databases下sixpence.db的输入流。
            InputStream input = null;
            OutputStream output = null;
            try {
                file.createNewFile();

                // The source asset name is fixed; the parameter only names the destination file.
                input = getAssets().open("databases/" + "sixpence.db");

                output = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream and only the bytes read are written; a
                // 2500-byte asset is copied as 1024, 1024 and 452 bytes.
                while ((size = input.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                }
            } catch (IOException e) {
                // A partial copy is removed, so the next start copies again.
                file.delete();
                e.printStackTrace();
            } finally {
                if (output != null) {
                    output.flush();
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            }
        }
        // The path is returned even when the copy failed and the file was removed.
        return file.getPath();
    }
}

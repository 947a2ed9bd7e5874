/*
 * Rewrites Android layout and drawable XML so that literal dp and sp sizes become @dimen
 * references, and generates the dimen lists those references point to. replaceDpSp walks one
 * directory level and passes each file that is not on the ignore list to modifyFileContent. That
 * method reads the file line by line, asks getNeedReplaceValue for the numeric value in front of a
 * unit, substitutes it through replaceDimenValue and writes the file back with writeFile only when
 * some line changed. insert splices text into a file by way of a temporary copy.
 */
package com.cymevio.base.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DimensUtils {

    /**
     * replaceDpSp skips these file names, matched exactly against File.getName().
     */
    private static List<String> mIgnoreFileList = new ArrayList<String>(){
        {
            add("ic_launcher_background.xml");
            add("item_list_record.xml");
            add("item_my_doll.xml");
            add("item_room.xml");
        }
    };


    /**
     * Paths are relative to the working directory, so the tool must be launched from the project
     * root.
     */
    public static void main(String[] args) {
        replaceDpSpWithinProject();
    }


    private static void generateRawDpSpFileWithinProject() {
        generateRawDpSpFile("./zywawabase/src/main/res/values-hdpi/text.xml");
    }

    private static void generateOtherDimensFileWithinProject() {
        File file = new File("./zywawabase/src/main/res/values-xhdpi/dimens.xml");
        generateOtherDimensFile(file, "./zywawabase/src/main/res/values-hdpi/dimens.xml");
    }

    public static void replaceDpSpWithinProject() {

        File layoutAppDir = new File("./app/src/main/res/layout");
        File layoutBaseDir = new File("./zywawabase/src/main/res/layout");

        replaceDpSp(layoutAppDir);
        replaceDpSp(layoutBaseDir);

        File drawableAppDir = new File("./app/src/main/res/drawable");
        File drawableBaseDir = new File("./zywawabase/src/main/res/drawable");

        replaceDpSp(drawableAppDir);
        replaceDpSp(drawableBaseDir);
    }

    /**
     * 遍历文件夹
     * */
    public static void replaceDpSp(File dir) {
        if (!dir.exists() || !dir.isDirectory()) {
            System.out.println("文件不存在!");
        }else{
            // listFiles gives only the direct children, so nested directories are not descended
            // into.
            File []files = dir.listFiles();
            if (files.length == 0) {
                System.out.println("文件夹是空的!");
            } else {
                System.out.println("开始遍历文件夹：");
                for (File file : files) {
                    if (!mIgnoreFileList.contains(file.getName())) {
                        System.out.println("处理文件：" + file.getName());
                        modifyFileContent(file);
                    }
                }
            }
        }
    }

    private static boolean modifyFileContent(File file) {
        boolean contentChanged = false;
        StringBuilder sBuilder = new StringBuilder();
        String str = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                try {
                    str = bufferedReader.readLine();
                    if (null == str) {
                        break;
                    }

                    // The sp pass runs only when the dp pass left the line's length unchanged, so
                    // at most one unit is rewritten per line. A change is detected by length: 16dp
                    // (4 chars) becomes @dimen/dp_16 (12 chars).
                    String replacedLine = replaceDimenValueIfNeed("dp\"", "@dimen/dp_", "dp", str);
                    if (str.length() == replacedLine.length()) {
                        replacedLine = replaceDimenValueIfNeed("sp\"", "@dimen/sp_", "sp", str);
                    }

                    if (str.length() != replacedLine.length()) {
                        contentChanged = true;
                    }

                    sBuilder.append(replacedLine).append("\r\n");

                } catch (IOException e) {
                    e.printStackTrace();
                    return true;
                }
            }
            bufferedReader.close();

            if (contentChanged) {
                // Drops the \r\n appended after the last line, because println in writeFile adds
                // its own line separator. An empty file never gets here, since contentChanged
                // stays false.
                writeFile(file.getPath(), sBuilder.subSequence(0, sBuilder.length() - "\r\n".length()).toString());
            }

        } catch (IOException e) {
            e.printStackTrace();
            return true;
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    private static String replaceDimenValueIfNeed(String key, String target, String unit, String str) throws IOException {

        String value = getNeedReplaceValue(str, key);

        // isNumeric accepts an empty string, so an empty value is rejected here.
        if (value != null && !value.isEmpty()) {
            return replaceDimenValue(target, unit, str, value);
        }
        return str;
    }

    private static String replaceDimenValue(String target, String unit, String str, String oldValue) throws IOException {
        // Replaces every occurrence of the value plus unit in the line, e.g. value 16 and unit dp
        // turn 16dp into @dimen/dp_16.
        String replaced = str.replace(oldValue + unit, target + oldValue);
        System.out.println("str：" + replaced);
        return replaced;
    }

    public static String getNeedReplaceValue(String str, String key) {
        // For android:layout_width="16dp" with key dp", the start is the first quote and the end
        // is where the last dp" begins, so the span is 16. Because the start is always the line's
        // first quote, a line with an earlier quoted attribute gives a non-numeric span and
        // therefore null.
        int endIndex = str.lastIndexOf(key);
        int startIndex = str.indexOf("\"");
        if (endIndex > 0 && startIndex > 0 && endIndex > startIndex) {
            String oldValue = str.substring(startIndex +1, endIndex);

            System.out.println("oldValue：" + oldValue);

            if (isNumeric(oldValue)) {

                return oldValue;
            }
        }

        return null;
    }

    public static boolean isNumeric(String oldValue){
        // [0-9]* allows digits only, so a decimal such as 1.5 is not matched.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(oldValue).matches();
    }


    /**
     * 把已有的 dimens 文件经过处理后，将其他的值进行 多倍的扩展
     * */
    public static void generateOtherDimensFile(File resource, String storePath) {
        StringBuilder sBuilder = new StringBuilder();
        String str = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(resource));
            while ((str = bufferedReader.readLine()) != null) {

                if (str.contains("</dimen>")) {

                    // For <dimen name="dp_10">10dp</dimen>, startString runs through the first
                    // '>', endString is the two-character unit plus the closing tag, and numberStr
                    // is 10. The unit is assumed to be exactly two characters.
                    String startString = str.substring(0, str.indexOf(">") + 1);
                    String endString = str.substring(str.lastIndexOf("<") - 2);

                    String numberStr = str.substring(str.indexOf(">") + 1, str.indexOf("</dimen>") - 2);

                    double value = Double.parseDouble(numberStr);
                    // Scales by 4/3: 10 becomes 13.333..., and the substring keeps one decimal by
                    // truncation, giving 13.3; 3 gives 4.0.
                    double result = (value / 3) * 4;

                    String scaledValue = String.valueOf(result);
                    scaledValue = scaledValue.substring(0, scaledValue.indexOf(".") + 2);

                    str = startString + scaledValue + endString;

                    sBuilder.append(str).append("\r\n");
                    continue;
                }
                sBuilder.append(str).append("");
            }
            bufferedReader.close();
            System.out.println(sBuilder);

            writeFile(storePath, sBuilder.toString());

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void generateRawDpSpFile(String storePath) {
        StringBuilder sBuilder = new StringBuilder();

        int i;
        // Emits dp_0 through dp_999, then sp_0 through sp_99, each value equal to its index,
        // matching the @dimen/dp_N and @dimen/sp_N names the replacement writes.
        for (i = 0; i < 1000; i++) {
            sBuilder.append("<dimen name=\"dp_" + i + "\">" + i + "dp</dimen>").append("\r\n");
        }

        for (i = 0; i < 100; i++) {
            sBuilder.append("<dimen name=\"sp_" + i + "\">" + i + "sp</dimen>").append("\r\n");
        }

        writeFile(storePath, sBuilder.toString());
    }

    /**
     * FileWriter truncates any existing file, and println adds a platform line separator after the
     * content. An IOException is printed rather than thrown.
     */
    public static void writeFile(String storePath, String content) {

        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(storePath)));
            printWriter.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (printWriter != null) {
            printWriter.close();
        }
    }

    /**
     * Copies the bytes from offset to the end into a temporary file, writes content at offset,
     * then writes the saved bytes after it. For example, abcdef with offset 2 and XY gives
     * abXYcdef. The RandomAccessFile is closed on return, so the caller cannot reuse it.
     */
    public static void insert(RandomAccessFile file, long offset, String content) throws IOException {
        // 创建一个临时的文件
        File tempFile = File.createTempFile("tmp", null);
        tempFile.deleteOnExit();
        // 备份
        try (FileOutputStream out = new FileOutputStream(tempFile);
             FileInputStream in = new FileInputStream(tempFile)) {

            // 把写指针移到offset的位置
            file.seek(offset);

            // 备份并用插入内容替换之间内容
            byte[] buffer = new byte[64];
            int hasRead = 0;
            while ((hasRead = file.read(buffer)) > 0) {
                out.write(buffer, 0, hasRead);
            }

            // 现在写指针到到了插入之前的原始文件的末尾

            // 写入插入内容
            file.seek(offset);
            // The inserted length in bytes depends on the platform default charset used by
            // getBytes.
            file.write(content.getBytes());

            // 插入内容后面接着写原来的内容
            while ((hasRead = in.read(buffer)) > 0) {
                file.write(buffer, 0, hasRead);
            }
        } finally {
            file.close();
        }
    }
}

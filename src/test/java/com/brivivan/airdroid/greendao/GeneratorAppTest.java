package com.brivivan.airdroid.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class GeneratorAppTest {

    private static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name + ".java").toPath()), StandardCharsets.UTF_8);
    }

    /** Runs main as its own program, in a working directory under target/ where ../DBao resolves. */
    @Test
    public void mainWritesTheDaoSourcesWithTheTablesColumns() throws Exception {
        File root = new File("target/generator-app");
        FileUtils.deleteQuietly(root);
        File work = new File(root, "run");
        assertTrue(work.mkdirs());
        Process process = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), GeneratorApp.class.getName())
                .directory(work).inheritIO().start();
        assertEquals(0, process.waitFor());

        File out = new File(root, "DBao/src/main/database/com/solbetia/duobao/database");
        for (String name : new String[]{"Cart", "Category", "TDData", "DaoMaster", "DaoSession"}) {
            assertTrue(name, new File(out, name + ".java").isFile());
        }
        String cartDao = read(out, "CartDao");
        for (String column : new String[]{"_id", "GOODS_ID", "GOODS_PRICE", "GOODS_BUY_UNIT", "BETTING_LEFT_COUNT",
                "BETTING_COUNT", "GOODS_NAME", "GOODS_IMAGES", "USER_BETTING_COUNT", "GOODS_PERIOD",
                "CREATED_TIME", "IS_SELECT", "IS_BETTING_LEFT_AJUS"}) {
            assertTrue(column, cartDao.contains("\"" + column + "\""));
        }
        assertTrue(cartDao.contains("\"CART\""));
        assertTrue(cartDao.contains("PRIMARY KEY AUTOINCREMENT"));
        String categoryDao = read(out, "CategoryDao");
        for (String column : new String[]{"ID", "SORT", "NAME", "ICON"}) {
            assertTrue(column, categoryDao.contains("\"" + column + "\""));
        }
        String tdDataDao = read(out, "TDDataDao");
        for (String column : new String[]{"_id", "ACTION", "TIME", "GOODS_ID", "LABEL"}) {
            assertTrue(column, tdDataDao.contains("\"" + column + "\""));
        }
        assertTrue(read(out, "DaoMaster").contains("SCHEMA_VERSION = 14"));
        assertTrue(read(out, "DaoSession").contains("getTDDataDao()"));
    }
}

/*
 * Command-line entry point that builds one greenDAO Schema, has each table class add its entity to
 * it, and then writes the generated code into a fixed relative directory.
 */
package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Schema;

import java.io.File;

public class GeneratorApp {

    public static final int SCHEMA_VERSION = 14;
    public static final String PACKAGE_NAME = "com.solbetia.duobao.database";
    public static final String DATABASE_PATH = "../DBao/src/main/database";

    public static void main(String[] args) throws Exception {
        File path = new File(DATABASE_PATH);
        // DATABASE_PATH is resolved against the working directory, and the generator writes into
        // it, so the folder is created first if absent.
        if(!path.exists()){
            path.mkdirs();
        }
        Schema schema = new Schema(SCHEMA_VERSION, PACKAGE_NAME);

        new CartTable().defineSchema(schema);
        new CategoryTable().defineSchema(schema);
        new TDData().defineSchema(schema);

        // Runs after all three entities are added, so each of them appears in the generated code.
        new DaoGenerator().generateAll(schema, DATABASE_PATH);
    }

}

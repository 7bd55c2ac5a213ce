/*
 * Holds IDs of three XML resources, readable through Resources.getXml, which returns an
 * XmlResourceParser.
 */
package com.fensanix.sdk;

public final class R$xml {
    public static int data_extraction_rules = 2132279296;
    public static int full_backup_content = 2132279298;
    public static int jivosdk_file_paths = 2132279300;
}

/*
 * Only an empty nested ListBean; neither class declares any member.
 */
package com.dorlarix.weihai.bean;

public class CertificateListBean {
    public static class ListBean {
    }
}

/*
 * Empty base class with no members that the JavaScript bridge extends.
 */
package com.solbetia.duobao.ui.h5;

public class KeepMember {
}

/*
 * Holds a Mac and a Name string; equality and hashing use both fields.
 */
package com.drarenix.zsxj.entity

data class ScanEntity(val Mac: String, val Name: String)

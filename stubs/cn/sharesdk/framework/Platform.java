/*
 * Plain stand-in for ShareSDK's Platform (a third-party sign-in platform); only a parameter type here.
 */
package cn.sharesdk.framework;

/**
 * This stub has no members, unlike ShareSDK's own Platform, which has authorize and showUser.
 */
public abstract class Platform {
}

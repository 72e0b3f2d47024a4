/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the logged on user;
 * a password expiry of 0 is an expired password.
 */
package com.crystaldecisions.sdk.occa.security;

public interface IUserInfo
{
	long getPasswordExpiry();
}

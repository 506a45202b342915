/*
 * An episode's 1-based number, used in player routes, and its title.
 */
package com.cydato.tv.data.model

data class Episode(val number: Int, val title: String)

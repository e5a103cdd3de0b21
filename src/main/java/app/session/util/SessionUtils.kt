/*
 * Extension on ResultBmiViewModel that returns Config.getInstance().
 */
package app.session.util

fun ResultBmiViewModel.getConfigInstance(): Config = Config.getInstance()

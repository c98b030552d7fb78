/*
 * Pairs a command word with its parameter string, which may be null, and prints them joined by a
 * tab.
 */
package cs3114.J3.Types;

public class Command {

   
   private String commandWord;
   private String parameters;
   
   public Command(String commandWord,String parameters) {
      this.commandWord=commandWord;
      this.parameters=parameters;
     
   }

   
   public String command() {
      return commandWord;
   }
   
   
   public String params() {
      return parameters;
   }
   
   
   public String toString() {
      // With null parameters only the command word is printed, with no trailing tab.
      if (parameters != null)
         return commandWord+"\t"+parameters;
      else
         return commandWord;
   }

}

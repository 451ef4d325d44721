{"views":[
{"name":"imgcontactos3","type":"ImageView","parent":"","left":5,"top":10,"width":90,"height":120},
{"name":"label31","type":"Label","parent":"","left":100,"top":5,"width":210,"height":25,"textColor":"#FF212121","textSize":15,"text":""},
{"name":"label32","type":"Label","parent":"","left":100,"top":30,"width":210,"height":35,"textColor":"#FF212121","textSize":13,"text":""},
{"name":"label33","type":"Label","parent":"","left":100,"top":65,"width":210,"height":38,"textColor":"#FF212121","textSize":12,"text":""},
{"name":"btndelete","type":"Button","parent":"","left":220,"top":104,"width":80,"height":32,"color":"#FFC62828","textColor":"#FFFFFFFF","textSize":13,"text":"Quitar"}
]}
